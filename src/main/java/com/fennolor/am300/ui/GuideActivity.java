/*
 * Shows a three-page image guide with a privacy consent dialog on a first start, or goes straight
 * to the login screen when the stored "isFirstGuide" value is nonzero. onCreate reads that value
 * and either forwards to LoginActivity or calls initView. initView builds the pager from three
 * fragments and then opens the dialog. In the dialog, the two HTML links are re-wrapped in
 * MyClickSpan, which opens ProtocolAndPrivacyActivity with a type extra. The third guide page's
 * button also leads to LoginActivity and closes this activity.
 */
package com.fennolor.am300.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennolor.am300.R;
import com.fennolor.am300.util.DelegateSharedPre;
import com.fennolor.am300.util.GuideViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    private GuideViewPager vPager;
    private List<Fragment> mList = new ArrayList<>();
    private BaseFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);

        // A missing key yields the default 0, which is treated as a first start and shows the
        // guide.
        int isFirstGuideInt = (Integer) DelegateSharedPre.INSTANCE.preference(this, "isFirstGuide", 0).javaGetValue();
        if (isFirstGuideInt != 0) { //已经启动过了
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the guide from the back stack, so pressing back on the login
            // screen does not return here.
            finish();
        } else {
            initView();
        }
    }

    /**
     * Page order follows the order of adds to mList; privacyDialog is opened only on this
     * first-start path.
     */
    private void initView() {
        vPager = findViewById(R.id.viewpager_launcher);
        GuideFragment1 fragment1 = new GuideFragment1();
        GuideFragment2 fragment2 = new GuideFragment2();
        Guide1Fragment3 fragment3 = new Guide1Fragment3();
        mList.add(fragment1);
        mList.add(fragment2);
        mList.add(fragment3);

        mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mList);
        vPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // pages 1 and 2 are both within range.
        vPager.setOffscreenPageLimit(2);
        vPager.setCurrentItem(0);
        privacyDialog();
    }


    /**
     * Tapping agree only closes the dialog. Tapping disagree finishes the activity, so the guide
     * cannot be used without agreeing.
     */
    private void privacyDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        TextView tv_context = dialogView.findViewById(R.id.tv_context);
        // Non-cancelable also blocks the back key, so only the two buttons can close the dialog.
        dialogBuilder.setCancelable(false); //空白处不能取消
        dialogBuilder.setView(dialogView);
        // The text is set after show() on the same inflated view, so it still appears in the open
        // dialog.
        dialogBuilder.show();

        // The &#060;/&#062; entities show literal angle brackets around the link titles without
        // being parsed as tags. The href values "protocol" and "privacy" are matched again in
        // MyClickSpan.onClick.
        String s = "感谢您使用AM300B，为帮助您安全使用和服务，在您同意并授权的基础上，我们可能会收集您的联系信息、位置信息、设备信息等。请您在使用前务必仔细阅读<a href=\"protocol\">&#060;&#060;AM300B用户协议&#062;&#062;</a>和 <a href=\"privacy\">&#060;&#060;AM300B隐私政策&#062;&#062;</a>";
        // Html.fromHtml turns each <a> into a URLSpan whose URL is the href, "protocol" or
        // "privacy".
        tv_context.setText(Html.fromHtml(s));
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans.
        tv_context.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = tv_context.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_context.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The builder copies the text with its spans, and clearSpans then removes them, so at
            // each link range only the MyClickSpan added below handles taps.
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
            stylesBuilder.clearSpans();
            for (URLSpan url : urls) {
                MyClickSpan myURLSpan = new MyClickSpan(url);
                // Start and end are read from sp because the builder no longer holds the original
                // spans.
                stylesBuilder.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_context.setText(stylesBuilder);
        }

    }

    private class MyClickSpan extends ClickableSpan {
        /**
         * Kept only so onClick can read the href through getURL().
         */
        URLSpan urlSpan;

        public MyClickSpan(URLSpan span) {
            urlSpan = span;
        }

        //去掉链接下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Toast.makeText(GuideActivity.this, urlSpan.getURL(), Toast.LENGTH_SHORT).show();
            Intent i = new Intent(GuideActivity.this, ProtocolAndPrivacyActivity.class);
            // Any href other than "protocol" falls through to type 1.
            if ("protocol".equals(urlSpan.getURL())) {
                i.putExtra("type", 0); //协议
            } else {
                i.putExtra("type", 1); //隐私策略
            }
            startActivity(i);
        }
    }



    //设置适配器
    class BaseFragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * This is the same list object as mList, so items added to mList are the pages the pager
         * shows.
         */
        private List<Fragment> list;

        public BaseFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initView rather than creating new ones per position.
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }
    }

    /****************** 三个Fragment ******************/

    public static class GuideFragment1 extends Fragment {
        /**
         * The guide fragments are public static classes so the framework can recreate them on its
         * own.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.guide_fragment, null);
            ImageView iv = v.findViewById(R.id.iv_guide);
            iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.guide1));
            return v;
        }
    }

    public static class GuideFragment2 extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.guide_fragment, null);
            ImageView iv = v.findViewById(R.id.iv_guide);
            iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.guide2));
            return v;
        }
    }

    public static class Guide1Fragment3 extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.guide_fragment, null);
            ImageView iv = v.findViewById(R.id.iv_guide);
            // Only this third page makes tv_guide_login visible; the first two leave it as the
            // shared layout defines it.
            TextView login = v.findViewById(R.id.tv_guide_login);
            iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.guide3));
            login.setVisibility(View.VISIBLE);

            //立即体验
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host activity keeps the guide out of the back stack after
                    // going to login.
                    getActivity().finish();
                }
            });

            return v;
        }
    }
}
