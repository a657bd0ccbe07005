/*
 * Wraps an inflated question item, a ConstraintLayout holding a LinearLayout container and four
 * TextViews, so callers reach each child through a typed public field instead of repeated lookups.
 * Both inflate overloads inflate item_estimate_question and pass the root to bind. bind looks up
 * every child by id and either returns a fully populated instance or throws. The instance keeps
 * only final references, fixed at bind time.
 */
package com.fennolor.am300.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennolor.am300.R;

public final class ItemEstimateQuestionBinding implements ViewBinding {
    /**
     * Layout root, reachable only through getRoot, so callers add or remove the whole item as one
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clContainerQuestion;
    @NonNull
    public final TextView tvBtnNo;
    @NonNull
    public final TextView tvBtnYes;
    @NonNull
    public final TextView tvQuestionContent;
    @NonNull
    public final TextView tvQuestionnaireTips;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ItemEstimateQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clContainerQuestion, @NonNull TextView tvBtnNo,
            @NonNull TextView tvBtnYes, @NonNull TextView tvQuestionContent,
            @NonNull TextView tvQuestionnaireTips) {
        this.rootView = rootView;
        this.clContainerQuestion = clContainerQuestion;
        this.tvBtnNo = tvBtnNo;
        this.tvBtnYes = tvBtnYes;
        this.tvQuestionContent = tvQuestionContent;
        this.tvQuestionnaireTips = tvQuestionnaireTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEstimateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEstimateQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the separate addView step below.
        View root = inflater.inflate(R.layout.item_estimate_question, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEstimateQuestionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.cl_container_question;
            LinearLayout clContainerQuestion = rootView.findViewById(id);
            if (clContainerQuestion == null) {
                break missingId;
            }

            id = R.id.tv_btn_no;
            TextView tvBtnNo = rootView.findViewById(id);
            if (tvBtnNo == null) {
                break missingId;
            }

            id = R.id.tv_btn_yes;
            TextView tvBtnYes = rootView.findViewById(id);
            if (tvBtnYes == null) {
                break missingId;
            }

            id = R.id.tv_question_content;
            TextView tvQuestionContent = rootView.findViewById(id);
            if (tvQuestionContent == null) {
                break missingId;
            }

            id = R.id.tv_questionnaire_tips;
            TextView tvQuestionnaireTips = rootView.findViewById(id);
            if (tvQuestionnaireTips == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            return new ItemEstimateQuestionBinding((ConstraintLayout) rootView, clContainerQuestion,
                    tvBtnNo, tvBtnYes, tvQuestionContent, tvQuestionnaireTips);
        }
        // id still holds the last id tried, so the message names the first child that was missing;
        // for example it names tv_btn_yes when the two earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
