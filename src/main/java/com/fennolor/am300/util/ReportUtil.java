/*
 * Renders a pelvic-floor EMG assessment report in two forms. saveBitmap paints a 595x842 bitmap at
 * fixed coordinates: a bordered stage table built from the report's string fields, a curve of the
 * supplied samples on a dashed grid, nine condition check boxes and three suggestion lines. It
 * then writes the bitmap as a quality-100 JPEG and returns it. savePdfFile builds a one-page PDF
 * from a RecordResult, with plain text rows and a curve scaled to its data. The helpers wrap
 * evaluation text into table cells, measure text to place axis labels and format tick values as
 * mm:ss; no state is kept between calls.
 */
package com.fennolor.am300.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.fennolor.am300.ui.home.bean.EstimateContent;
import com.fennolor.am300.ui.home.bean.RecordResult;
import java.util.Collections;
import java.util.List;

public class ReportUtil{
	
	/**
	 * The layout is absolute: the table loop always leaves bottom at 390, so the chart, check
	 * boxes and suggestion lines below it always land at the same heights whatever the report
	 * holds.
	 */
	public Bitmap saveBitmap(List<Integer> list,
			GuideFileUtil.EstimateReport estimateReport,String SavePath,String fileName){

		// 初始化大小
		Bitmap bitmap =Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(bitmap);
	
		mCanvas.drawColor(Color.WHITE);
	
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);//是否抗锯齿
		mPaint.setStrokeWidth(1);//画笔宽度
		mPaint.setStyle(Paint.Style.STROKE);//设置空心
		mPaint.setColor(Color.BLACK);//画笔颜色

		// This paint draws all filled text, and its alignment and size change as the method goes
		// on (centre and 14 for the title and header, 12 for the body, left for the chart labels),
		// so moving a draw call also changes how it looks.
		Paint paint = new Paint();
		paint.setAntiAlias(true);//是否抗锯齿
		paint.setStrokeWidth(1);//画笔宽度
		paint.setStyle(Paint.Style.FILL);//设置实心
		paint.setColor(Color.BLACK);//画笔颜色
		paint.setTextSize(12);//文字大小		
		
		// Only lineFeed uses this paint, for the wrapped evaluation text of the stages after the
		// first.
		TextPaint mTextPaint=new TextPaint();//换行
		mTextPaint.setTextSize(12);//文字大小
		mTextPaint.setAntiAlias(true);//是否抗锯齿
		mTextPaint.setTextAlign(Paint.Align.CENTER);//对齐方式

		//背景边框绘制
		mCanvas.drawRect(20, 30,575, 822,mPaint);	
		
		//绘制评估时间
		String estimateTime="评估时间:"+estimateReport.evaluteTime;
		mCanvas.drawText(estimateTime, 30, 49,paint);
		
        //绘制表格线
		mCanvas.drawLine(20, 60,575, 60,mPaint);//标题下
    	
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14);
		
        //标题
		mCanvas.drawText("盆底肌电评估报告", 297,25,paint);
		int bottom = 0;
		// Rows are 30 px high: i runs from 2 to 12, giving bottom values 90 to 390. Even i draws a
		// full-width line that closes a stage. Odd i draws a short line from x=100 to 340, which
		// splits the stage's two parameter rows and leaves the name, level and evaluation cells
		// merged. Each stage is filled on its odd i, whose bottom (120 for i=3) is the stage's
		// vertical middle, so the name, level and evaluation sit there.
		for (int i = 2; i < 13; i++) {
			bottom=i*30+30;
			if(i%2==0){
				mCanvas.drawLine(20, bottom,575, bottom,mPaint);
			}else{
				mCanvas.drawLine(100, bottom,340, bottom,mPaint);
			}
			switch (i) {
			case 3:	

				// The header row comes out at size 14 because the title set that size just before;
				// size 12 and normal weight are restored only after the header, so the header must
				// be drawn before any body text.
				paint.setTypeface(Typeface.DEFAULT_BOLD);			
				mCanvas.drawText("评估阶段", 60,79,paint);//评估阶段
				mCanvas.drawText("阶段参数", 140,79,paint);//阶段参数
				mCanvas.drawText("测量值", 220,79,paint);//测量值
				mCanvas.drawText("参考范围", 300,79,paint);//参考范围
				mCanvas.drawText("等级", 360,79,paint);//等级
				mCanvas.drawText("评价", 477,79,paint);//评价
				
				paint.setTextSize(12);
				paint.setTypeface(Typeface.DEFAULT);
				
				mCanvas.drawText("平均值", 140,109,paint);//阶段参数-平均值
				mCanvas.drawText("变异性", 140,139,paint);//阶段参数-变异性
				
				// Float.valueOf throws on null or non-numeric text. The arrow is added to the drawn
				// text only, so the report's fields stay numbers.
				String frontAvg = estimateReport.frontAvg;
				if(Float.valueOf(estimateReport.frontAvg)>4.0F){
					frontAvg+=" ↑";
				}
				String frontVariation = estimateReport.frontVariation;
				if(Float.valueOf(estimateReport.frontVariation)>=0.2F){
					frontVariation+=" ↑";
				}
				
				mCanvas.drawText(frontAvg, 220,109,paint);//测量值-平均值
				mCanvas.drawText(frontVariation, 220,139,paint);//测量值-变异性
				
				mCanvas.drawText("≦4uV", 300,109,paint);//参考范围-平均值
				mCanvas.drawText("<0.2", 300,139,paint);//参考范围-变异性
				
				mCanvas.drawText("前基线平静期", 60,bottom,paint);//评估阶段-前基线平静期
				mCanvas.drawText(estimateReport.frontLevel, 360,bottom,paint);//等级
				// The first stage's evaluation is a single unwrapped drawText line; the later
				// stages go through lineFeed at a width of 195 px.
				mCanvas.drawText(estimateReport.frontEvaluate, 477,bottom,paint);//评价
				break;
			case 5:			
				mCanvas.drawText("平均值", 140,169,paint);//阶段参数-平均值
				mCanvas.drawText("时间", 140,199,paint);//阶段参数-时间
				
				String quickAvg = estimateReport.quickAvg;
				if(Float.valueOf(estimateReport.quickAvg)<45.0F){
					quickAvg+=" ↓";
				}
				
				mCanvas.drawText(quickAvg, 220,169,paint);//测量值-平均值
				mCanvas.drawText(estimateReport.quickTime, 220,199,paint);//测量值-时间
				
				mCanvas.drawText("≧45uV", 300,169,paint);//参考范围-平均值
				mCanvas.drawText("<0.5s", 300,199,paint);//参考范围-时间
				
				mCanvas.drawText("快肌收缩期", 60,bottom,paint);//评估阶段
				mCanvas.drawText(estimateReport.quickLevel, 360,bottom,paint);//等级
				
				lineFeed(estimateReport.quickEvalute,477,bottom,195,mCanvas,mTextPaint);//评价
				break;
			case 7:	
				mCanvas.drawText("平均值", 140,229,paint);//阶段参数-平均值
				mCanvas.drawText("变异性", 140,259,paint);//阶段参数-变异性
				
				String compositeAvg = estimateReport.compositeAvg;
				if(Float.valueOf(estimateReport.compositeAvg)<40.0F){
					compositeAvg+=" ↓";
				}
				String compositeVariation = estimateReport.compositeVariation;
				if(Float.valueOf(estimateReport.compositeVariation)>=0.2F){
					compositeVariation+=" ↑";
				}
				
				mCanvas.drawText(compositeAvg, 220,229,paint);//测量值-平均值
				mCanvas.drawText(compositeVariation, 220,259,paint);//测量值-变异性
				
				mCanvas.drawText("≧40uV", 300,229,paint);//参考范围-平均值
				mCanvas.drawText("<0.2", 300,259,paint);//参考范围-变异性
				
				mCanvas.drawText("综合肌收缩期", 60,bottom,paint);//评估阶段
				mCanvas.drawText(estimateReport.compositeLevel, 360,bottom,paint);//等级
				lineFeed(estimateReport.compositeEvalute,477,bottom,195,mCanvas,mTextPaint);//评价
				
				break;
			case 9:
				mCanvas.drawText("平均值", 140,289,paint);//阶段参数-平均值
				mCanvas.drawText("变异性", 140,319,paint);//阶段参数-变异性
				
				String slowAvg = estimateReport.slowAvg;
				if(Float.valueOf(estimateReport.slowAvg)<35.0F){
					slowAvg+=" ↓";
				}
				String slowVariation = estimateReport.slowVariation;
				if(Float.valueOf(estimateReport.slowVariation)>=0.2F){
					slowVariation+=" ↑";
				}
				
				mCanvas.drawText(slowAvg, 220,289,paint);//测量值-平均值
				mCanvas.drawText(slowVariation, 220,319,paint);//测量值-变异性
				
				mCanvas.drawText("≧35uV", 300,289,paint);//参考范围-平均值
				mCanvas.drawText("<0.2", 300,319,paint);//参考范围-变异性
				
				mCanvas.drawText("慢肌收缩期", 60,bottom,paint);//评估阶段
				mCanvas.drawText(estimateReport.slowLevel, 360,bottom,paint);//等级
				
				lineFeed(estimateReport.slowEvalute,477,bottom,195,mCanvas,mTextPaint);//评价
				break;
			case 11:
				mCanvas.drawText("平均值", 140,349,paint);//阶段参数-平均值
				mCanvas.drawText("变异性", 140,379,paint);//阶段参数-变异性
				
				String afterAvg = estimateReport.afterAvg;
				if(Float.valueOf(estimateReport.afterAvg)>4.0F){
					afterAvg+=" ↑";
				}
				String afterVariation = estimateReport.afterVariation;
				if(Float.valueOf(estimateReport.afterVariation)>=0.2F){
					afterVariation+=" ↑";
				}
				
				mCanvas.drawText(afterAvg, 220,349,paint);//测量值-平均值
				mCanvas.drawText(afterVariation, 220,379,paint);//测量值-变异性
				
				mCanvas.drawText("≦4uV", 300,349,paint);//参考范围-平均值
				mCanvas.drawText("<0.2", 300,379,paint);//参考范围-变异性
				
				mCanvas.drawText("后基线平静期", 60,bottom,paint);//评估阶段
				mCanvas.drawText(estimateReport.afterLevel, 360,bottom,paint);//等级
				
				lineFeed(estimateReport.afterEvalute,477,bottom,195,mCanvas,mTextPaint);//评价
				break;
			}
		}
		//绘制列分隔线
		for (int i = 1; i < 5; i++) {
			int row=20+i*80;
			mCanvas.drawLine(row, 60,row, bottom,mPaint);
		}
		mCanvas.drawLine(380, 60,380, bottom,mPaint);

        //曲线坐标Y轴坐标起点
        int y=bottom+220;
        
        // Despite the names, Y_start is the chart's left x and Y_end its width, so the plot spans
        // x 60 to 575. Vertically it runs from y_start = bottom+10 (400) at the top to y =
        // bottom+220 (610) at the baseline.
        float Y_start=60;
        float Y_end=515;
        
        paint.setTextAlign(Paint.Align.LEFT);
        //虚线
        Paint dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.GRAY);
        PathEffect effect = new DashPathEffect(new float[]{8,10,8,10}, 0);
        dashPaint.setPathEffect(effect);

        //数据坐标X轴单位长度
        float x_Unit=Y_end/4150.0F;
        //根据数据最大值确定纵坐标范围
        float Y_size=50;
        // x_Unit, set above, spreads 4150 samples across the 515 px width, about 0.124 px per
        // sample.
        float Y_Unit;
        int Y_value;
        int y_start=bottom+10;
        // The scale starts at 50 and, when the largest sample exceeds it, grows to the next
        // hundred above that sample: max 237 gives h=2 and a scale of 300, while max 80 gives h=0
        // and the scale is 80 itself. Y_value is one fifth of the scale (300 gives 60 per grid
        // line) and Y_Unit is pixels per unit (210/300 = 0.7).
        if(list!=null && !list.isEmpty()){
        	int max=Collections.max(list);
            
            if(max>Y_size){
            	int h=max/100;
                if(h!=0){
                	Y_size=(h+1)*100;
                }else Y_size=max;
            }
        }
        Y_value=(int) (Y_size/5);
        Y_Unit=(y-y_start)/Y_size;
        //曲线
        mPaint.setColor(Color.BLUE);
        if(list != null && list.size() > 0){   
            // The curve starts on the baseline at the left edge, so the first segment climbs from
            // zero to the first sample. Because the scale always covers the maximum, no positive
            // sample rises above the top line.
            float pointX=Y_start;
            float pointY=y;
            for (int i = 0; i < list.size(); i++) {
                float startX = pointX;
                float startY = pointY;
                pointX=pointX+x_Unit;
                pointY=y-Y_Unit*list.get(i);
            	mCanvas.drawLine(startX, startY,pointX, pointY,mPaint);                  
            }
        }
  
		//绘制y轴
        mPaint.setColor(Color.DKGRAY);
        //纵坐标刻度
        float bottom2=y;
        // The step (y-y_start)/5 is the integer 42, so grid lines fall at 610, 568, 526, 484, 442
        // and 400 and are labelled 0 to 5*Y_value. mPaint is used only to measure the labels;
        // paint draws them.
        int k=0;
		while (bottom2>=y_start) {	
			mCanvas.drawLine(Y_start, bottom2, Y_end+Y_start, bottom2,dashPaint);
			// Each label ends left of the axis by the width of "100" plus 4 px, so labels longer
			// than three digits reach further left.
			mCanvas.drawText(""+(Y_value*k),Y_start-getTextWidth(mPaint,"100")-4,bottom2-getTextHeight(mPaint,"100")/2+10,paint);			
			bottom2-=(y-y_start)/5;
			k++;
		}
		//绘制x轴
		mCanvas.drawLine(Y_start, y, Y_end+Y_start,y, mPaint);
		mCanvas.drawLine(Y_start, y_start, Y_start,y, mPaint);
		mCanvas.drawLine(Y_start, y_start, Y_end+Y_start,y_start, mPaint);
		// Ticks are drawn every 42 px from x=60 to 564, 13 lines in all. A label is drawn only
		// while x+42<575, so the tick at 564 has none. Each tick adds 34 to the time, and at
		// x_Unit one tick spans about 338 samples.
		int x=60; 
		int time=0;
		while(x<575){
			mCanvas.drawLine(x, y, x,y_start, dashPaint);
			if(x+42<575){
				int w=x-getTextWidth(mPaint,"100")/2;
				mCanvas.drawText(timeFormat(time),w,y+getTextHeight(mPaint,"100")+5,paint);
			}
			x=x+42;	
			time=time+34;
		}
		
		//多选框分隔线
		int checkbox_h=y+20;
		mCanvas.drawLine(20.0f, checkbox_h,575, checkbox_h,mPaint);//横线
		
		//多选框
		//第一行多选框
		checkbox_h=y+50;
		int checkbox_w=30;
		mCanvas.drawRect(checkbox_w, checkbox_h, 42, checkbox_h-12,mPaint);//矩形边框
		mCanvas.drawText("压力性尿失禁", 46, checkbox_h,paint);
		//选中标记
		if(estimateReport.checkbox1==1){
			mCanvas.drawCircle(checkbox_w+6, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(150, checkbox_h, 162, checkbox_h-12,mPaint);
		mCanvas.drawText("急迫性尿失禁", 166, checkbox_h,paint);
		//选中标记
		if(estimateReport.checkbox2==1){
			mCanvas.drawCircle(156, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(270, checkbox_h, 282, checkbox_h-12,mPaint);
		mCanvas.drawText("混合型尿失禁", 286, checkbox_h,paint);		
		//选中标记
		if(estimateReport.checkbox3==1){
			mCanvas.drawCircle(276, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(390, checkbox_h, 402, checkbox_h-12,mPaint);
		mCanvas.drawText("盆腔痛", 406, checkbox_h,paint);
		//选中标记
		if(estimateReport.checkbox4==1){
			mCanvas.drawCircle(396, checkbox_h-6, 4,paint);
		}

		//第二行多选框
		checkbox_h=y+70;
		checkbox_w=30;
		mCanvas.drawRect(checkbox_w, checkbox_h, 42, checkbox_h-12,mPaint);//矩形边框
		mCanvas.drawText("尿潴留", 46, checkbox_h,paint);		
		//选中标记
		if(estimateReport.checkbox5==1){
			mCanvas.drawCircle(checkbox_w+6, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(150, checkbox_h, 162, checkbox_h-12,mPaint);
		mCanvas.drawText("阴道松弛", 166, checkbox_h,paint);
		//选中标记
		if(estimateReport.checkbox6==1){
			mCanvas.drawCircle(156, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(270, checkbox_h, 282, checkbox_h-12,mPaint);
		mCanvas.drawText("脱垂", 286, checkbox_h,paint);
		//选中标记
		if(estimateReport.checkbox7==1){
			mCanvas.drawCircle(276, checkbox_h-6, 4,paint);
		}
		mCanvas.drawRect(390, checkbox_h, 402, checkbox_h-12,mPaint);
		mCanvas.drawText("性交痛", 406, checkbox_h,paint);		
		//选中标记
		if(estimateReport.checkbox8==1){
			mCanvas.drawCircle(396, checkbox_h-6, 4,paint);
		}
		
		mCanvas.drawRect(470, checkbox_h, 482, checkbox_h-12,mPaint);
		mCanvas.drawText("无性高潮", 486, checkbox_h,paint);		
		//选中标记
		if(estimateReport.checkbox9==1){
			mCanvas.drawCircle(476, checkbox_h-6, 4,paint);
		}
		
		//最后的横线
		mCanvas.drawLine(20, y+100,575, y+100,mPaint);
		// The four lines fall at y+120 to y+180, which is 730 to 790 with the fixed table, inside
		// the border that ends at 822.
		bottom=y+120;		
		mCanvas.drawText("治疗方案推荐:", 30, bottom,paint);
		bottom+=20;
		mCanvas.drawText("神经肌肉刺激:"+estimateReport.stimulateSuggestion, 30, bottom,paint);
		bottom+=20;
		mCanvas.drawText("肌电触发刺激:"+estimateReport.triggerSuggestion, 30, bottom,paint);
		bottom+=20;
		mCanvas.drawText("肌电反馈训练:"+estimateReport.trainSuggestion, 30, bottom,paint);
		
		// If the file cannot be opened, the FileNotFoundException is only printed, and the caller
		// still receives the drawn bitmap.
		GuideFileUtil.createDir(SavePath);
		String name=SavePath+"/"+fileName;
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100,new FileOutputStream(new File(name)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;	
	}

	/**
	 * The new-format assessment report as a one-page A4 PDF (595x842 points) at dir/fileName:
	 * patient, time and score, one row per assessment step, diseases, advice and the EMG curve.
	 */
	public File savePdfFile(RecordResult record, String dir, String fileName) throws IOException {
		PdfDocument document = new PdfDocument();
		PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
		Canvas canvas = page.getCanvas();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setTextSize(12);
		canvas.drawText("盆底肌电评估报告", 30, 40, paint);
		canvas.drawText("姓名:" + record.getPatientInfo().getName() + "  评估时间:" + record.getEvaluateTime(), 30, 64, paint);
		canvas.drawText("评估:" + record.getCaseHst().getCourseName() + "  得分:" + record.getEstimateReport().getScore(), 30, 84, paint);
		// Text rows start at 112 and move down 20 per EstimateContent. With five steps, y ends at
		// 212, diseases print at 222, advice at 242, and the chart box runs from 272 to 802.
		int y = 112;
		for (EstimateContent content : record.getEstimateContent()) {
			canvas.drawText(content.getStepType() + "  " + content.getEmgAvgValue() + "uV (" + content.getEmgReference() + ")  "
					+ content.getVariationValue() + " (" + content.getVariationReference() + ")  " + content.getEvaluateLevel()
					+ " " + content.getEvaluateContent(), 30, y, paint);
			y += 20;
		}
		canvas.drawText("疾病:" + TextUtils.join("、", record.getEstimateReport().getDiseaseSelected()) + " "
				+ record.getEstimateReport().getDiseaseManual(), 30, y + 10, paint);
		canvas.drawText("建议:" + TextUtils.join("、", record.getEstimateReport().getSuggestSelected()) + " "
				+ record.getEstimateReport().getSuggestManual(), 30, y + 30, paint);
		List<Float> emg = record.getEmgData().getEmgA();
		float top = y + 60, height = 842 - 40 - top;
		// The vertical scale is the largest of 1, the record's axisYmaxA and every sample, so no
		// point rises above the box and the divisor is never zero.
		float max = Math.max(1f, record.getEmgData().getAxisYmaxA());
		for (Float v : emg) max = Math.max(max, v);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(30, top, 565, top + height, paint);
		// Point i sits at 535*i/size, so the last sample lands one step short of the right edge;
		// an empty or one-sample list draws only the box.
		for (int i = 1; i < emg.size(); i++) {
			float x0 = 30 + 535f * (i - 1) / emg.size(), x1 = 30 + 535f * i / emg.size();
			canvas.drawLine(x0, top + height * (1 - emg.get(i - 1) / max), x1, top + height * (1 - emg.get(i) / max), paint);
		}
		document.finishPage(page);
		// The parent directory is created before writing. Try-with-resources closes the stream,
		// and the finally block closes the document even when writeTo throws.
		File file = new File(dir, fileName);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			document.writeTo(out);
		} finally {
			document.close();
		}
		return file;
	}

	/**
	 * Wraps the text with a StaticLayout no wider than width and draws it with its top 10 px above
	 * y, roughly level with a drawText baseline at y. save and restore keep the translation from
	 * carrying over to later draws.
	 */
	public void lineFeed(String testTextContent,int x,int y,int width,Canvas canvas,TextPaint mTextPaint) {
		StaticLayout staticLayout = new StaticLayout(testTextContent, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		canvas.save();
		canvas.translate(x, y-10);
		staticLayout.draw(canvas);	
		canvas.restore();
	}

	private int getTextWidth(Paint paint, String str) {
		return (int) paint.measureText(str);
	}
	/**
	 * Gives the height of the text's glyph bounds at the paint's current size; the axis code uses
	 * it to place labels vertically.
	 */
	private int getTextHeight(Paint paint, String text) {
	    Rect rect = new Rect();
	    paint.getTextBounds(text, 0, text.length(), rect);
	    return rect.height();
	}
    /**
     * The argument is treated as seconds despite its name: 34 gives 00:34 and 130 gives 02:10.
     * Minutes wrap every hour, so 3600 shows as 00:00.
     */
    private String timeFormat(int millis){
    	int second=millis%60;
    	int min=millis/60%60;
    	return String.format("%02d:%02d",min,second);
    }	
}
