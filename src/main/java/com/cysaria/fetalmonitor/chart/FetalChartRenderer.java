package com.cysaria.fetalmonitor.chart;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import com.cysaria.fetalmonitor.R;
import com.cysaria.fetalmonitor.application.FetalMonitorApplication;
import com.cysaria.fetalmonitor.bean.BloodOxygenPressure;
import com.cysaria.fetalmonitor.bean.Command;
import com.cysaria.fetalmonitor.bean.FetalMonitor;
import com.cysaria.fetalmonitor.bean.FetalMonitors;
import com.cysaria.fetalmonitor.bean.HistoricalData;
import com.cysaria.fetalmonitor.bean.ScoreResult;
import com.cysaria.fetalmonitor.utils.DateTimeUtils;
import com.cysaria.fetalmonitor.utils.FileUtils;
import com.cysaria.fetalmonitor.utils.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class FetalChartRenderer {

	// polyline
	private Paint linePaint;
	// grid
	private Paint gridPaint;
	// Dashed line
	private Paint dashedGridPaint;
	// Text
	private Paint textPaint, labelPaint;
	// Grading area
	private Paint bandPaint;
	// Zoom
	private float paperSpeed;
	// Width and height of a small cell
	private float baseSpacing = 60.0f;

	private float minorSpacing = 6 * baseSpacing;
	// Minimum plot width
	private float minWidth = 13 * minorSpacing;
	// Width of one extra page at the current paper speed
	private float scaledSpacing;
	// The width of the image
	private float bitmapWidth;

	// image height
	private float bitmapHeight;

	private String outputPath;
	// The width of the FHR grid
	private float plotWidth;
	// Number of extra rolls of paper required
	private int extraPages;
	// Height of the FHR grid
	private float gridLargeHeight = 1000.0f;
	private float ucGridHeight = 650.0f;
	// minute
	long minute = 1000 * 60;
	private Paint fhrPaint;
	// Time step
	private float timeStep;
	// Pressure step
	private float pressureStep;
	// The width of the UC grid
	private float ucDashedGridWidth;
	private float rowHeight;
	private float gridSpacing;

	// Font descents
	private float textDescent, labelDescent;
	private int[] fhr1Data;

	private int[] fhr2Data;

	private int[] ucData;

	private int[] flagData;

	// The left margin of the paper
	private float paperMargin = 50.0f;

	// The right margin of the paper
	private float paperRightMargin = 50.0f;

	// The grid spacing of the two graphs
	private float fhrToUCRowSpacing = 200.0f;

	// Directory where chart images are saved
	private String storageDir = StoragePaths.CHART_DIR;

	// Top margin above the FHR grid
	private float topMargin = 100.0f;

	// Bottom margin below the UC grid
	private float bottomOffset = 100.0f;
	private static volatile FetalChartRenderer instance;

	// Time
	private String startTime;
	private String duration;

	private FetalChartRenderer() {
	}

	public static FetalChartRenderer getInstance() {
		if (instance == null) {
			synchronized (FetalChartRenderer.class) {
				if (instance == null) {
					instance = new FetalChartRenderer();
				}
			}
		}
		return instance;
	}

	public String getImagePath(String source) {
		File file = new File(storageDir + "/" + source + ".png");
		if (file.exists()) {
			return file.getAbsolutePath();
		}
		return null;
	}

	/**
	 * Raw data to render
	 * 
	 * @param data
	 *            XML of the recording
	 * @param fileName
	 *            name of the image file
	 * @return path of the image, or null if the data can not be parsed or the image written
	 */
	public synchronized String generateChart(String data, String fileName) {
		HistoricalData histData = this.parseHistoricalData(data);
		FetalMonitors fetalMonitors = this.parseFetalMonitors(data);
		// The same XML is tried as both formats. HistoricalData wins when both parse, and it
		// always renders at paper speed 2.
		if (histData != null) {
			return this
					.renderChart(this.parseIntArray(histData.getFhr1()),
							this.parseIntArray(histData.getFhr2()),
							this.parseIntArray(histData.getUc()), this
									.parseIntArray(histData.getFlag()),
							fileName, histData.getStartTime(),
							histData.getMonitorTime(), "2");
		} else if (fetalMonitors != null) {
			// The paper speed is the first character of getFetueSpeed, so only one leading digit
			// counts. A non-digit makes Integer.parseInt throw.
			return this.renderChart(this.parseIntArray(fetalMonitors
					.getFetalMonitor().getFhr1()), this.parseIntArray(fetalMonitors
					.getFetalMonitor().getFhr2()), this.parseIntArray(fetalMonitors
					.getFetalMonitor().getUc()), this.parseIntArray(fetalMonitors
					.getFetalMonitor().getFetusMov()), fileName, fetalMonitors
					.getCommand().getStartTime(), fetalMonitors.getCommand()
					.getMonitorTime(), "" + fetalMonitors.getFetalMonitor()
					.getFetueSpeed().charAt(0));
		}
		return null;
	}

	/**
	 * rendering
	 * 
	 * @param strTime
	 *            name of the image file
	 * @param startTime
	 *            start time of the recording
	 * @param time
	 *            duration of the recording
	 * @param fetueSpeed
	 *            paper speed
	 * @return path of the image, or null if it can not be written
	 */
	private String renderChart(int[] fhr1Data, int[] fhr2Data, int[] ucData,
			int[] flagData, String strTime, String startTime, String time,
			String fetueSpeed) {
		// All render state lives in fields of the shared instance, so one render must finish
		// before another starts.
		this.fhr1Data = fhr1Data;
		this.fhr2Data = fhr2Data;
		this.ucData = ucData;
		this.flagData = flagData;

		this.startTime = startTime;
		this.duration = time;
		paperSpeed = Integer.parseInt(fetueSpeed);
		// Grids can be zoomed
		scaledSpacing = paperSpeed * minorSpacing;
		outputPath = storageDir + strTime + ".png";
		int length = this.fhr1Data.length;
		// Widen the paper when the trace does not fit
		float currentWidth = length * (paperSpeed * 0.5f);
		if (currentWidth > minWidth) {
			// Truncation plus one always adds at least one page. At speed 2, a 6000 px trace
			// overruns the 4680 px minimum by 1320 px; 1320/720 = 1.83, so two 720 px pages give a
			// 6120 px plot.
			extraPages = (int) ((currentWidth - minWidth) / scaledSpacing + 1);
			plotWidth = minWidth + extraPages * scaledSpacing;
			ucDashedGridWidth = minWidth + extraPages * scaledSpacing;
		} else {
			plotWidth = minWidth;
			ucDashedGridWidth = minWidth;
		}
		bitmapWidth = plotWidth + paperRightMargin + paperMargin;
		// The height is fixed at 650 + 1000 + 200 + 100 + 100 = 2050 px; only the width grows with
		// the trace.
		bitmapHeight = ucGridHeight + gridLargeHeight + fhrToUCRowSpacing
				+ topMargin + bottomOffset;
		// Style settings
		initPaints();
		chartBitmap = Bitmap.createBitmap((int) bitmapWidth,
				(int) bitmapHeight, Bitmap.Config.RGB_565);
		chartCanvas = new Canvas(chartBitmap);
		chartCanvas.drawColor(Color.WHITE);
		drawGrid();
		drawUcGrid();
		// This must follow drawGrid, which replaces duration with the computed minute count, so
		// the header shows that value rather than the one passed in.
		drawText(this.startTime, this.duration);
		drawFlagIcon();
		chartCanvas.save(Canvas.ALL_SAVE_FLAG);
		chartCanvas.restore();
		saveBitmap(chartBitmap);
		// free memory
		return outputPath;
	}

	/**
	 * set style
	 */
	private void initPaints() {
		initFhrPaint();
		initDashedPaint();
		initLabelPaint();
		initBandPaint();
		initGridPaint();
		initTextPaint();
		initLinePaint();
	}

	/**
	 * Grading area
	 */
	private void initBandPaint() {
		bandPaint = new Paint();
		bandPaint.setColor(Color.parseColor("#70C8F7ED"));
		bandPaint.setStyle(Paint.Style.FILL);
		bandPaint.setStrokeWidth(6.0f);
	}

	/**
	 * Scale label text
	 */
	private void initTextPaint() {
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.parseColor("#E56D55"));
		textPaint.setTextSize(50.0f);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setFakeBoldText(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		textDescent = fontMetrics.descent;
	}

	/**
	 * FHR scale and time labels
	 */
	private void initLabelPaint() {
		labelPaint = new Paint();
		labelPaint.setColor(Color.parseColor("#E56D55"));
		labelPaint.setTextSize(40.0f);
		labelPaint.setFakeBoldText(true);
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
		labelDescent = fontMetrics.descent;
	}

	/**
	 * Solid line
	 */
	private void initLinePaint() {
		linePaint = new Paint();
		linePaint.setColor(Color.BLACK);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(6.0f);
		linePaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * grid
	 */
	private void initGridPaint() {
		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setColor(Color.parseColor("#E46D59"));
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(6.0f);
	}

	/**
	 * Dashed grid line
	 */
	private void initDashedPaint() {
		dashedGridPaint = new Paint();
		dashedGridPaint.setColor(Color.parseColor("#E56D55"));
		dashedGridPaint.setStyle(Paint.Style.STROKE);
		dashedGridPaint.setStrokeWidth(2.0f);
		// Dashed line
		DashPathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 },
				1);
		dashedGridPaint.setPathEffect(effect);
	}

	/**
	 * Outer border and grid of the FHR chart
	 */
	private void initFhrPaint() {
		fhrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fhrPaint.setColor(Color.parseColor("#E56D55"));
		fhrPaint.setStyle(Paint.Style.STROKE);
		fhrPaint.setStrokeWidth(5.0f);
	}

	private Canvas chartCanvas;

	private Bitmap chartBitmap;

	private void drawGrid() {
		boolean hasFirstFet = false, hasSecFet = false;
		// Draw the outer border
		chartCanvas.drawRect(paperMargin, topMargin, paperMargin + plotWidth,
				topMargin + gridLargeHeight, fhrPaint);
		// There are 21 rows of about 47.6 px, each covering 10 bpm.
		rowHeight = gridLargeHeight / 21f;
		drawFhrHorizontalGrid(6);
		drawFhrHorizontalGrid(12);
		drawFhrHorizontalGrid(18);

		// Draw the vertical grid
		gridSpacing = baseSpacing;
		// 3 * extraPages + horizontal coordinate length
		int gridSmallWidth = extraPages * 3 + 13;
		// Solid line i lies at x = 360*i px from the margin, so 13 of them reach the right edge of
		// the 4680 px minimum width.
		for (int i = 1; i <= gridSmallWidth; i++) {
			drawFhrVerticalGrid(6 * i);
		}
		// Draw the dashed divider
		int k = 0;
		// i + k skips every sixth row. The 17 dashed rows land on 1-5, 7-11, 13-17 and 19-20,
		// leaving rows 6, 12 and 18 to the solid lines.
		for (int i = 1; i <= 17; i++) {
			drawDashedFhrRow(i + k);
			if (i % 5 == 0) {
				k++;
			}
		}

		int dashedWidth = extraPages * 15 + 65;
		k = 0;
		// Columns use the same skip pattern, with every sixth 60 px column a solid line. So 65
		// dashed lines fill the 13 blocks of the minimum width, and each extra page adds 15.
		for (int i = 1; i <= dashedWidth; i++) {
			// Dotted rows
			drawDashedVerticalLine(i + k);
			if (i % 5 == 0) {
				k++;
			}
		}
		// Draw labels
		drawTimeLabels();


		// A trace is drawn only if at least one sample reaches 30, the bottom of the scale.
		for (int i = 0; i < fhr1Data.length; i++) {
			if (fhr1Data[i] >= 30) {
				hasFirstFet = true;
				break;
			}
		}
		for (int i = 0; i < fhr2Data.length; i++) {
			if (fhr2Data[i] >= 30) {
				hasSecFet = true;
				break;
			}
		}
		//Draw a curve
		if(hasFirstFet){
			drawFhrCurve();
		}
		if(hasSecFet){
			drawSecondaryFhrCurve();
		}
		//Grading area
		drawBand();
	}

	/**
	 * Uterine contraction grid
	 */
	private void drawUcGrid() {
		// Rectangular border
		chartCanvas.drawRect(paperMargin, topMargin + gridLargeHeight
				+ fhrToUCRowSpacing, paperMargin + ucDashedGridWidth,
				topMargin + gridLargeHeight + fhrToUCRowSpacing + ucGridHeight,
				gridPaint);
		pressureStep = ucGridHeight / 20f;
		// Middle horizontal line
		drawUcHorizontalLine(10);
		timeStep = baseSpacing;
		int totalColumns = 3 * extraPages + 13;
		drawUcVerticalLines(totalColumns);
		// The stroke is thinned only after the border, middle line and solid columns, which keep
		// the 6 px width.
		gridPaint.setStrokeWidth(2.0f);
		// Long dotted lines horizontal coordinates
		drawUcDashedRows(18);
		// Long dotted lines perpendicular to the horizontal axis
		drawUcDashedColumns(extraPages * 15 + 65);
		// Scale and unit labels
		drawAxisLabels();
		// UC curve
		drawUcCurve();
	}

	/**
	 * Vertical grid
	 */
	private void drawUcVerticalLines(int totalColumns) {
		for (int i = 1; i <= totalColumns; i++) {
			drawVerticalLineForUcGrid(6 * i);
		}
	}

	/**
	 * Scale and unit labels of the UC grid
	 */
	private void drawAxisLabels() {
		int count;
		int offset;
		int row;

		// kPa scale labels
		count = ((extraPages + 4));
		offset = 0;
		row = 0;
		// Label blocks repeat every 18 columns (1080 px), and extraPages + 4 blocks are drawn.
		for (int i = 1; i <= count; i++) {
			if (i == 1) {
				offset = 3;
			} else {
				offset += 18;
			}
			for (int j = 1; j <= 7; j++) {
				// Labels run from 12 down to 0 in steps of 2 on rows 2, 5, ..., 20, so 2 kPa spans
				// three 32.5 px rows.
				String label = "" + (12 - 2 * (j - 1));
				if (j == 1) {
					row = 2;
				} else {
					row += 3;
				}
				float x = offset * timeStep + paperMargin;
				float y = row * pressureStep + textDescent + topMargin
						+ gridLargeHeight + fhrToUCRowSpacing;
				chartCanvas.drawText(label, x, y, textPaint);
			}

		}
		// Percentage scale labels
		int columnOffset;
		count = ((extraPages + 4));
		columnOffset = 0;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				columnOffset = 9;
			} else {
				columnOffset += 18;
			}
			row = 0;
			for (int j = 0; j < 5; j++) {
				// Labels 100, 75, 50, 25 and 0 go on rows 0, 5, 10, 15 and 20, matching the 0-100
				// scale of the UC curve.
				String label = "" + (100 - j * 25);

				if (j == 0) {
					float x = columnOffset * timeStep + paperMargin;
					float y = topMargin + gridLargeHeight + fhrToUCRowSpacing
							+ textDescent;
					chartCanvas.drawText(label, x, y, textPaint);
				} else {
					row += 5;
					float x = columnOffset * timeStep + paperMargin;
					float y = row * pressureStep + topMargin + gridLargeHeight
							+ fhrToUCRowSpacing + textDescent;
					chartCanvas.drawText(label, x, y, textPaint);
				}
			}

		}
		// kPa unit labels
		count = ((extraPages + 4));
		columnOffset = 0;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				columnOffset = 4;
			} else {
				columnOffset += 18;
			}
			String label = "kPa";
			float x = columnOffset * timeStep + timeStep / 2.0f + paperMargin;
			float y = 20 * pressureStep + topMargin + gridLargeHeight
					+ fhrToUCRowSpacing;
			chartCanvas.drawText(label, x, y, textPaint);
		}
		// UA unit labels
		count = ((extraPages + 4));
		columnOffset = 0;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				columnOffset = 10;
			} else {
				columnOffset += 18;
			}
			String label = "UA";
			float x = columnOffset * timeStep + timeStep / 2.0f + paperMargin;
			float y = topMargin + gridLargeHeight + fhrToUCRowSpacing
					+ ucGridHeight + bottomOffset / 2.0f;
			chartCanvas.drawText(label, x, y, textPaint);
		}
		// mmHg unit labels
		count = ((extraPages + 4));
		columnOffset = 0;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				columnOffset = 16;
			} else {
				columnOffset += 18;
			}
			String label = "mmHg";
			float x = columnOffset * timeStep + timeStep / 2.0f + paperMargin;
			float y = topMargin + gridLargeHeight + fhrToUCRowSpacing
					+ ucGridHeight + bottomOffset / 2.0f;
			chartCanvas.drawText(label, x, y, textPaint);
		}
		// Paper speed labels
		textPaint.setColor(Color.BLACK);
		// These color and size changes persist on textPaint, so the header drawn later by drawText
		// comes out black at 55 px.
		textPaint.setTextSize(55f);
		// Speed labels are 30 columns (1800 px) apart, and two more are added on top of the block
		// count.
		count += 2;
		int j = 0;
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				j = 24;
			} else {
				j += 30;
			}
			int speed = Math.round(paperSpeed);
			String speedLabel = speed + " cm/min";
			float x = j * timeStep + paperMargin;
			float y = 5 * pressureStep + topMargin + gridLargeHeight
					+ fhrToUCRowSpacing;
			chartCanvas.drawText(speedLabel, x, y, textPaint);
		}
	}

	/**
	 * Dashed row
	 */
	private void drawUcDashedRows(int count) {
		DashPathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 },
				1);
		// The dash effect stays on gridPaint, and drawUcDashedColumns relies on it, so the rows
		// must be drawn first.
		gridPaint.setPathEffect(effect);
		int k = 0;
		// k steps after every ninth row, giving rows 1-9 and 11-19 and skipping the solid middle
		// line at row 10. Each row is 650/20 = 32.5 px.
		for (int i = 1; i <= count; i++) {
			int row = i + k;
			float startX, startY, endX, endY;
			startX = paperMargin;
			startY = row * pressureStep + topMargin + gridLargeHeight
					+ fhrToUCRowSpacing;
			endX = paperMargin + ucDashedGridWidth;
			endY = row * pressureStep + topMargin + gridLargeHeight
					+ fhrToUCRowSpacing;
			if (i % 9 == 0) {
				k++;
			}
			chartCanvas.drawLine(startX, startY, endX, endY, gridPaint);
		}
	}

	/**
	 * Dashed column
	 */
	private void drawUcDashedColumns(int dashedWidth) {
		int k = 0;
		for (int i = 1; i <= dashedWidth; i++) {
			int index = i + k;
			float startX, startY, endX, endY;
			startX = paperMargin + index * timeStep;
			endX = paperMargin + index * timeStep;
			startY = topMargin + gridLargeHeight + fhrToUCRowSpacing;
			endY = topMargin + gridLargeHeight + fhrToUCRowSpacing + ucGridHeight;
			if (i % 5 == 0) {
				k++;
			}
			chartCanvas.drawLine(startX, startY, endX, endY, gridPaint);
		}
	}

	/**
	 * Event marker icons
	 */
	private void drawFlagIcon() {
		Resources resources = FetalMonitorApplication.getInstance()
				.getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(resources,
				R.drawable.ic_arrow_top);

		int secondCount = flagData.length;
		int tarCount = fhr1Data.length;

		// X-axis increment value
		float paperStep = paperSpeed * 0.5f;
		float y = rowHeight * 14.0f + topMargin;

		for (int i = 0; i < secondCount; i++) {
			int flag = flagData[i];
			// When flags match the FHR samples one to one, code 64 marks sample i. Otherwise each
			// flag is placed at four times the FHR step and code 200 marks it. The icon's top edge
			// lies on row 14, the 100 bpm line.
			if (secondCount == tarCount) {
				if (flag == 64) {
					chartCanvas.drawBitmap(bitmap,
							i * paperStep + paperMargin, y, linePaint);
				}
			} else {
				if (flag == 200) {
					chartCanvas.drawBitmap(bitmap, i * paperStep * 4f
							+ paperMargin, y, linePaint);
				}
			}
		}
	}

	private String parseLastTime(String startTime) {
		String[] split = startTime.split(" ");
		// This keeps the first five characters of the last space-separated token, e.g. "08:30:15"
		// becomes "08:30". A shorter token throws StringIndexOutOfBoundsException.
		return split[split.length - 1].substring(0, 5);
	}

	private void drawText(String startTime, String duration) {
		// The left alignment also persists on textPaint until initPaints recreates it for the next
		// chart.
		textPaint.setTextAlign(Paint.Align.LEFT);
		String timeText = "诊断时间: " + startTime;
		float textX = paperMargin;
		float textY = topMargin / 2.0f;
		chartCanvas.drawText(timeText, textX, textY, textPaint);
		String durationText = "诊断时长: " + duration;
		float durationX = paperMargin + minorSpacing * 2.0f;
		chartCanvas.drawText(durationText, durationX, textY, textPaint);
	}

	private void drawTimeLabels() {
		// FHR scale labels, one set per column block
		int columns = extraPages + 4;
		for (int i = 0; i < columns; i++) {
			for (int k = 1; k <= 8; k++) {
				if (k == 8) {
					chartCanvas.drawText("FHR 240 bmp", (i * 18 + 9)
							* gridSpacing + paperMargin, topMargin
							+ labelDescent, labelPaint);
				} else {
					chartCanvas.drawText("" + k * 30, (i * 18 + 9)
							* gridSpacing + paperMargin, (21 - (k - 1) * 3)
							* rowHeight + topMargin + labelDescent, labelPaint);
				}
			}
		}
		int count;
		if (this.fhr1Data.length != 0) {
			count = this.fhr1Data.length;
		} else if (this.fhr2Data.length != 0) {
			count = this.fhr2Data.length;
		} else {
			count = 0;
		}

		if (count != 0) {
			// Samples run at 240 per minute: the label step of 120*speed px per minute divided by
			// 0.5*speed px per sample. For example, 4800 samples give 20 minutes.
			float perF = count / 60.0f / 4.0f;
			double f = 1.0;
			if (perF > 1.0f) {
				f = perF;
			}
			// The minutes are floored and never go below 1: 300 samples (1.25) give 1, and 700
			// samples (2.9) give 2.
			long wholeMinutes = Math.round(Math.floor(f));
			this.duration = wholeMinutes + "分钟";
		} else {
			this.duration = "1分钟";
		}

		// The minute count is read back out of the duration text, so this suffix must match the
		// one written above.
		int endIndex = this.duration.indexOf("分钟");
		String minutesText = this.duration.substring(0, endIndex);

		int labelCount = Integer.parseInt(minutesText);
		if (labelCount <= 0) {
			labelCount = 1;
		}

		// Start time of day in milliseconds
		long startMillis = DateTimeUtils.parseDuration(this.parseLastTime(this.startTime));
		labelPaint.setColor(Color.BLACK);
		labelPaint.setTextAlign(Paint.Align.LEFT);

		// Horizontal distance between two time labels
		float speedFactor = 2.0f * paperSpeed;
		float labelStep = baseSpacing * speedFactor;
		float labelOffset = gridLargeHeight - rowHeight * 4.0f;
		// Baseline of the time labels
		float labelY = topMargin + labelOffset;

		// Draw labels
		long currentDuration = startMillis;
		// The bound is inclusive, so a 20-minute trace gets 21 labels, one every 120*speed px from
		// the start time.
		for (int i = 0; i <= labelCount; i++) {
			String timeLabel = DateTimeUtils.formatDuration(currentDuration);
			float labelX = (float) i * labelStep + paperMargin;
			chartCanvas.drawText(timeLabel, labelX, labelY, labelPaint);
			currentDuration = minute + currentDuration;
		}
	}

	/**
	 * Heart rate vertical grid
	 * 
	 * @param verticalScale
	 */
	private void drawFhrVerticalGrid(float verticalScale) {
		// Vertical lines
		float startX, endX, startY, endY;
		startX = paperMargin + gridSpacing * verticalScale;
		endX = paperMargin + gridSpacing * verticalScale;
		startY = topMargin;
		endY = topMargin + gridLargeHeight;
		chartCanvas.drawLine(startX, startY, endX, endY, fhrPaint);

	}

	/**
	 * Horizontal grid
	 * 
	 * @param horizontalScale
	 */
	private void drawFhrHorizontalGrid(int horizontalScale) {
		float startX, endX, startY, endY;

		startX = paperMargin;
		startY = topMargin + rowHeight * horizontalScale;
		endX = paperMargin + plotWidth;
		endY = topMargin + rowHeight * horizontalScale;
		chartCanvas.drawLine(startX, startY, endX, endY, fhrPaint);

	}

	/**
	 * Vertical dotted line
	 * 
	 * @param verticalSpacing
	 */
	private void drawDashedVerticalLine(float verticalSpacing) {
		// startX = endX, The x-axis of the beginning and the end of the same position
		float startX, endX, startY, endY;
		startX = paperMargin + gridSpacing * verticalSpacing;
		endX = paperMargin + gridSpacing * verticalSpacing;
		startY = topMargin;
		endY = topMargin + gridLargeHeight;
		chartCanvas.drawLine(startX, startY, endX, endY, dashedGridPaint);
	}

	/**
	 * Dotted line
	 * 
	 * @param index
	 */
	private void drawDashedFhrRow(float index) {
		// startY = endY The same position y axis
		float startX, endX, startY, endY;
		startX = paperMargin;
		startY = topMargin + rowHeight * index;
		endX = paperMargin + plotWidth;
		endY = topMargin + rowHeight * index;
		chartCanvas.drawLine(startX, startY, endX, endY, dashedGridPaint);
	}

	/**
	 * Vertical line
	 * 
	 * @param columnIndex
	 */
	private void drawVerticalLineForUcGrid(int columnIndex) {
		// startX = endX, The x-axis of the beginning and the end of the same position
		float startX, endX, startY, endY;
		startX = paperMargin + columnIndex * timeStep;
		endX = paperMargin + columnIndex * timeStep;
		startY = topMargin + gridLargeHeight + fhrToUCRowSpacing;
		endY = topMargin + gridLargeHeight + fhrToUCRowSpacing + ucGridHeight;
		chartCanvas.drawLine(startX, startY, endX, endY, gridPaint);

	}

	/**
	 * Horizontal line
	 * 
	 * @param pressureGridIndex
	 */
	private void drawUcHorizontalLine(int pressureGridIndex) {
		float startX, endX, startY, endY;
		startX = paperMargin;
		endX = paperMargin + ucDashedGridWidth;
		startY = pressureGridIndex * pressureStep + topMargin + gridLargeHeight
				+ fhrToUCRowSpacing;

		endY = pressureGridIndex * pressureStep + topMargin + gridLargeHeight
				+ fhrToUCRowSpacing;
		chartCanvas.drawLine(startX, startY, endX, endY, gridPaint);
	}

	/**
	 * Draw a fetal heart
	 */
	private void drawFhrCurve() {
		// Samples map to y = topMargin + 1000 - (value - 30) * 1000/210, so 30 bpm sits on the
		// bottom border and 240 bpm on the top. At speed 2 each sample advances x by 1 px.
		int primaryFetalColumnCount = ((fhr1Data.length));
		//fhr Maximum vertical range
		int maxFhrRange = 210;
		// Y-axis scale ratio
		float fhrYAxisRatio = gridLargeHeight / maxFhrRange;
		// X-axis increment value
		float paperStep = 0.5f * paperSpeed;
		// This turns the shared grid paint into the trace paint. The FHR grid lines that use
		// fhrPaint are already drawn by this point.
		fhrPaint.setColor(Color.BLACK);
		fhrPaint.setStrokeJoin(Paint.Join.ROUND);
		fhrPaint.setStrokeCap(Paint.Cap.ROUND);
		fhrPaint.setStrokeWidth(6.0f);
		fhrPaint.setStyle(Paint.Style.FILL);
		// Lowest 30
		int paperOffset = 30;
		int initIndex = 0;

		while (true) {
			// drawLines reads x0,y0,x1,y1 quadruples from the segment's start, 4 floats per sample.
			// A segment starting at 0 stores the line ending at sample n at 4(n-1); a lone last
			// sample after a gap takes 2 floats from 4(n-1), so n samples need 4n floats.
			float[] firstPrimaryFetalHeart = new float[(primaryFetalColumnCount * 4)];
			float currentLastX = 0;
			float currentLasty = 0;
			int startId = 0;
			int fhr = initIndex;

			while (true) {
				if (fhr >= primaryFetalColumnCount) {
					fhr = -1;
					break;
				}

				int primaryData = fhr1Data[fhr];
				// A sample under 30 ends the current segment. The outer loop resumes at the next
				// index, which leaves a gap in the trace.
				if (primaryData < 30) {
					break;
				}
				// The x coordinate of the point
				float pointX = paperMargin + fhr * paperStep;

				// The y coordinates of the point
				float pointY = gridLargeHeight - primaryData * fhrYAxisRatio
						+ paperOffset * fhrYAxisRatio + topMargin;
				int idx;
				if (fhr - initIndex >= 3) {
					// Draw a line between the last point and the current point
					idx = fhr * 4 - 4;
				} else {
					idx = initIndex * 4 + (fhr - initIndex) * 2;
				}

				if (fhr - initIndex > 1) {
					// Two points of a line
					firstPrimaryFetalHeart[idx++] = currentLastX;
					firstPrimaryFetalHeart[idx++] = currentLasty;
					firstPrimaryFetalHeart[idx++] = pointX;
					firstPrimaryFetalHeart[idx++] = pointY;
					startId += 4;
				} else {
					firstPrimaryFetalHeart[idx++] = pointX;
					firstPrimaryFetalHeart[idx++] = pointY;
					startId += 2;
				}
				// The current point becomes the start of the next line only once a full quadruple
				// is filled.
				if (startId % 4 == 0) {
					currentLasty = pointY;
					currentLastX = pointX;
				}
				++fhr;
			}
			if (initIndex != fhr) {
				chartCanvas.drawLines(firstPrimaryFetalHeart, initIndex * 4, startId, fhrPaint);
			}
			if (fhr == -1) {
				break;
			}
			initIndex = fhr + 1;
		}
	}

	private void drawSecondaryFhrCurve() {
		// fhr Maximum vertical range
		int maxFhrRange = 210;
		// Y-axis scale ratio
		float fhrYAxisRatio = gridLargeHeight / maxFhrRange;
		// X-axis increment value
		float paperStep = 0.5f * paperSpeed;
		fhrPaint.setColor(FetalMonitorApplication.getInstance()
				.getResources().getColor(R.color.blue));
		fhrPaint.setStrokeJoin(Paint.Join.ROUND);
		fhrPaint.setStrokeCap(Paint.Cap.ROUND);
		fhrPaint.setStrokeWidth(6.0f);
		fhrPaint.setStyle(Paint.Style.FILL);
		int paperOffset = 30;
		int startIndex = 0;

		while (true) {
			float[] firstPrimaryFetalHeart = new float[(fhr2Data.length * 4)];
			int redColor = startIndex;
			int startId = 0;
			float lastY = 0.0f;
			float lastX = 0.0f;

			while (true) {
				if (redColor >= fhr2Data.length) {
					redColor = -1;
					break;
				}

				// This uses the same y mapping as the first trace, but x uses index + 1, so this
				// trace sits one paper step to the right.
				int secondHeartRate = fhr2Data[redColor];
				if (secondHeartRate < 30) {
					break;
				}
				// The x coordinate of the point
				float pointX = paperMargin + (redColor + 1) * paperStep;

				// The y coordinates of the point
				float pointY = gridLargeHeight - secondHeartRate * fhrYAxisRatio
						+ paperOffset * fhrYAxisRatio + topMargin;
				int pointIndex;
				if (redColor >= startIndex + 3) {
					// Draw a line between the last point and the current point
					pointIndex = redColor * 4 - 4;
				} else {
					pointIndex = startIndex * 4 + (redColor - startIndex) * 2;
				}

				if (redColor > startIndex + 1) {
					// Two points of a line
					firstPrimaryFetalHeart[pointIndex++] = lastX;
					firstPrimaryFetalHeart[pointIndex++] = lastY;
					firstPrimaryFetalHeart[pointIndex++] = pointX;
					firstPrimaryFetalHeart[pointIndex++] = pointY;
					startId += 4;
				} else {
					firstPrimaryFetalHeart[pointIndex++] = pointX;
					firstPrimaryFetalHeart[pointIndex++] = pointY;
					startId += 2;
				}

				if (startId % 4 == 0) {
					lastY = pointY;
					lastX = pointX;
				}

				++redColor;
			}

			if (startIndex != redColor) {
				chartCanvas.drawLines(firstPrimaryFetalHeart,
						startIndex * 4, startId, fhrPaint);
			}

			if (redColor == -1) {
				break;
			}
			startIndex = redColor + 1;

		}
	}

	/**
	 * This is drawn after the traces with a translucent fill, so the traces remain visible under
	 * it.
	 */
	private void drawBand() {
		// Each row is 10 bpm, since 21 rows span 30 to 240 bpm. Rows 8 to 12 therefore shade the
		// band from 160 down to 120 bpm.
		float startY = topMargin + rowHeight * (17 - 9);
		float endY = topMargin + rowHeight * (17 - 5);
		// Rectangular band
		chartCanvas.drawRect(paperMargin, startY, paperMargin + plotWidth, endY, bandPaint);
	}

	private void drawUcCurve() {
		// Maximum range 100
		int verticalRange = 100;
		// The y-axis scale of the UC grid
		float scaleFactor = ucGridHeight / verticalRange;
		// x-axis increment of each coordinate point
		float step = 0.5f * paperSpeed;
		int lowerLimit = 0;
		int highestValueIndex = 0;
		while (true) {
			float[] firstPrimary = new float[(ucData.length * 4)];
			int i = highestValueIndex;
			// Save the number of coordinate point values
			int primaryCount = 0;
			// The y coordinate of the last point
			float lastY = 0.0f;
			//X coordinate of the last point
			float lastX = 0.0f;
			while (true) {
				if (i >= ucData.length) {
					i = -1;
					break;
				}
				// A negative value ends the segment
				if (ucData[i] < lowerLimit) {
					break;
				}
				// bitmapHeight - bottomOffset is the UC grid's bottom edge (1950 px), and each
				// unit is 650/100 = 6.5 px. So 0 sits on the bottom border and 100 on the top.
				int secondValue = ucData[i];
				// x coordinate of the point
				float currentX = paperMargin + i * step;
				// Y coordinates
				float currentY = bitmapHeight - bottomOffset
						- secondValue * scaleFactor;
				int index;
				if (i >= highestValueIndex + 3) {
					// Draw a line between the last point and the current point
					index = i * 4 - 4;
				} else {
					index = highestValueIndex * 4 + (i - highestValueIndex) * 2;
				}

				if (i > highestValueIndex + 1) {
					// Two points of a line
					firstPrimary[index++] = lastX;
					firstPrimary[index++] = lastY;
					firstPrimary[index++] = currentX;
					firstPrimary[index++] = currentY;
					primaryCount += 4;
				} else {
					firstPrimary[index++] = currentX;
					firstPrimary[index++] = currentY;
					primaryCount += 2;
				}

				if (primaryCount % 4 == 0) {
					lastY = currentY;
					lastX = currentX;
				}
				i++;
			}

			if (highestValueIndex != i) {
				chartCanvas.drawLines(firstPrimary, highestValueIndex * 4,
						primaryCount, linePaint);
			}

			if (i == -1) {
				break;
			}
			highestValueIndex = i + 1;
		}
	}

	private synchronized void saveBitmap(Bitmap bitmap) {
		File file = FileUtils.createFile(outputPath);
		// If the file can't be made or opened nothing is written, and renderChart returns null.
		if (file != null) {
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						fileOutputStream);
				// free memory
				if (!bitmap.isRecycled()) {
					// The bitmap is recycled after compressing, so chartBitmap must not be drawn
					// or saved again.
					bitmap.recycle();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				outputPath = null;
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			outputPath = null;
		}
	}

	private int[] parseIntArray(String data) {
		// Every comma-separated field must be an integer. Anything else, including an empty field,
		// throws NumberFormatException out of generateChart.
		String[] datas = data.split(",");
		int[] result = new int[datas.length];
		for (int i = 0; i < datas.length; i++) {
			result[i] = Integer.parseInt(datas[i]);
		}
		return result;
	}

	private HistoricalData parseHistoricalData(String data) {
		data = data.replaceAll("\ufeff", "");
		try {
			XStream xStream = new XStream();
			allowRecordTypes(xStream);
			xStream.processAnnotations(HistoricalData.class);
			return (HistoricalData) xStream.fromXML(data);
		} catch (Exception e) {
			return null;
		}
	}

	private FetalMonitors parseFetalMonitors(String data) {
		data = data.replaceAll("\ufeff", "");
		try {
			XStream stream = new XStream();
			allowRecordTypes(stream);
			stream.processAnnotations(FetalMonitors.class);
			stream.processAnnotations(Command.class);
			stream.processAnnotations(BloodOxygenPressure.class);
			stream.processAnnotations(FetalMonitor.class);
			stream.processAnnotations(ScoreResult.class);
			return (FetalMonitors) stream.fromXML(data);
		} catch (Exception e) {
			return null;
		}
	}

	private static void allowRecordTypes(XStream xStream) {
		// Permissions start from no types, then allow only nulls, primitives, String, collections,
		// maps and the bean package. Any other type in the XML makes fromXML throw.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		xStream.allowTypesByWildcard(new String[] { "com.cysaria.fetalmonitor.bean.*" });
	}
}
