// A stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting), which no
// registry serves here. Written from the app's caller (StatsFragment): a bar chart that draws its
// data sets' bars between an X axis and left and right Y axes, with grid lines, labels, values and
// a legend as each is enabled. A tap highlights a bar when the data allow it; a pinch zooms and a
// drag pans the zoomed chart when scaling and dragging are enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
  /** The share of one x unit that a bar covers. */
  private static final float BAR_WIDTH = 0.85f;

  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  /**
   * Only the enabled flag matters here, since onDraw never draws a description even when it is
   * enabled, unlike MPAndroidChart, which writes the description's text in a corner of the chart.
   */
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF content = new RectF();
  private final RectF bar = new RectF();
  private final float density;
  private final ScaleGestureDetector scaleDetector;
  private final int touchSlop;

  private BarData data;
  private boolean dragEnabled = true;
  private boolean scaleXEnabled = true;
  private boolean scaleYEnabled = true;
  private boolean pinchZoom;
  private BarEntry highlighted;

  // Zoom (>= 1) and pan (in pixels) of the plotting area.
  private float zoomX = 1f;
  private float zoomY = 1f;
  private float transX;
  private float transY;
  private float lastX;
  private float lastY;
  private float downX;
  private float downY;
  private boolean moved;

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = getResources().getDisplayMetrics().density;
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
  }

  public BarData getData() {
    return data;
  }

  /** New data start unzoomed and without a highlight. */
  public void setData(BarData data) {
    this.data = data;
    highlighted = null;
    zoomX = zoomY = 1f;
    transX = transY = 0f;
    invalidate();
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  /** Whether a zoomed chart can be panned by dragging. */
  public void setDragEnabled(boolean enabled) {
    dragEnabled = enabled;
  }

  public void setScaleEnabled(boolean enabled) {
    scaleXEnabled = enabled;
    scaleYEnabled = enabled;
  }

  public void setScaleXEnabled(boolean enabled) {
    scaleXEnabled = enabled;
  }

  public void setScaleYEnabled(boolean enabled) {
    scaleYEnabled = enabled;
  }

  /** With true, a pinch zooms both axes by the same factor; else each axis by its own span. */
  public void setPinchZoom(boolean enabled) {
    pinchZoom = enabled;
  }

  // ---- ranges ----

  /** {xMin, xMax, yMin, yMax} of what is plotted. */
  private float[] ranges() {
    float[] r = data == null ? null : data.getRange();
    float xMin = r == null ? 0f : r[0] - 0.5f;
    float xMax = r == null ? 1f : r[1] + 0.5f;
    if (xAxis.getAxisMinimumOrNull() != null) {
      xMin = xAxis.getAxisMinimumOrNull();
    }
    if (xAxis.getAxisMaximumOrNull() != null) {
      xMax = xAxis.getAxisMaximumOrNull();
    }
    if (xMax <= xMin) {
      xMax = xMin + 1f;
    }
    float yMin = r == null ? 0f : Math.min(0f, r[2]);
    // The Y range ends at the largest value itself, with no extra room above the tallest bar,
    // unlike MPAndroidChart, whose Y axes add space at the top by default.
    float yMax = r == null ? 1f : Math.max(0f, r[3]);
    if (yMax <= yMin) {
      yMax = yMin + 1f;
    }
    return new float[] {xMin, xMax, yMin, yMax};
  }

  private float toScreenX(float x, float[] r) {
    return content.left + (x - r[0]) / (r[1] - r[0]) * content.width() * zoomX + transX;
  }

  private float toScreenY(float y, float[] r) {
    return content.bottom - (y - r[2]) / (r[3] - r[2]) * content.height() * zoomY + transY;
  }

  /** Label values of an axis over [min, max], as AxisBase.setLabelCount describes. */
  private static List<Float> labelValues(AxisBase axis, float min, float max) {
    List<Float> values = new ArrayList<>();
    int count = axis.getLabelCount();
    if (axis.isForceLabelsEnabled()) {
      for (int i = 0; i < count; i++) {
        values.add(min + i * (max - min) / (count - 1));
      }
      return values;
    }
    double raw = (max - min) / (double) (count - 1);
    double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double step = magnitude;
    for (double m : new double[] {1, 2, 5, 10}) {
      step = m * magnitude;
      if (step >= raw) {
        break;
      }
    }
    for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
      values.add((float) v);
    }
    return values;
  }

  // ---- drawing ----

  private float textSize() {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
        getResources().getDisplayMetrics());
  }

  private float labelWidth(YAxis axis, float[] r) {
    if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
      return 0f;
    }
    float width = 0f;
    for (float v : labelValues(axis, r[2], r[3])) {
      width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
    }
    return width + 4 * density;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setTextSize(textSize());
    float[] r = ranges();
    float lineHeight = paint.getFontSpacing();
    boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
    BarDataSet legendSet = legendSet();
    float margin = 4 * density;
    content.set(getPaddingLeft() + margin + labelWidth(axisLeft, r),
        getPaddingTop() + margin + (xLabels && !bottom ? lineHeight : 0f),
        getWidth() - getPaddingRight() - margin - labelWidth(axisRight, r),
        getHeight() - getPaddingBottom() - margin - (xLabels && bottom ? lineHeight : 0f)
            - (legendSet != null ? lineHeight : 0f));
    if (content.width() <= 0 || content.height() <= 0) {
      return;
    }
    clampPan();

    canvas.save();
    canvas.clipRect(content);
    drawGrid(canvas, r);
    drawBars(canvas, r);
    canvas.restore();

    drawAxisLines(canvas);
    drawLabels(canvas, r, xLabels, bottom);
    if (legendSet != null) {
      float size = paint.getTextSize() * 0.8f;
      float top = getHeight() - getPaddingBottom() - margin - lineHeight + (lineHeight - size) / 2;
      paint.setColor(legendSet.getColor());
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRect(content.left, top, content.left + size, top + size, paint);
      paint.setColor(legend.getTextColor());
      canvas.drawText(legendSet.getLabel(), content.left + size + margin, top + size, paint);
    }
  }

  /** The data set that the legend names, or null when no legend is drawn. */
  private BarDataSet legendSet() {
    if (!legend.isEnabled() || data == null) {
      return null;
    }
    // Only one legend entry is drawn, for the first data set with a non-empty label, unlike
    // MPAndroidChart, whose legend lists an entry for each data set.
    for (BarDataSet set : data.getDataSets()) {
      if (set.getLabel() != null && !set.getLabel().isEmpty()) {
        return set;
      }
    }
    return null;
  }

  private void drawGrid(Canvas canvas, float[] r) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(density);
    paint.setColor(Color.LTGRAY);
    if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
      for (float v : labelValues(xAxis, r[0], r[1])) {
        float x = toScreenX(v, r);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
      }
    }
    for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
      if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
        for (float v : labelValues(axis, r[2], r[3])) {
          float y = toScreenY(v, r);
          canvas.drawLine(content.left, y, content.right, y, paint);
        }
      }
    }
  }

  private void drawBars(Canvas canvas, float[] r) {
    if (data == null) {
      return;
    }
    paint.setStyle(Paint.Style.FILL);
    for (BarDataSet set : data.getDataSets()) {
      for (BarEntry e : set.getEntries()) {
        barRect(e, r);
        int color = set.getColor();
        if (e == highlighted) {
          // A highlighted bar is drawn with each colour channel scaled to three fifths, so (66,
          // 133, 244) becomes (39, 79, 146), unlike MPAndroidChart, which draws a translucent
          // highlight colour over the bar.
          color = Color.rgb(Color.red(color) * 3 / 5, Color.green(color) * 3 / 5,
              Color.blue(color) * 3 / 5);
        }
        paint.setColor(color);
        canvas.drawRect(bar, paint);
        if (set.isDrawValuesEnabled()) {
          paint.setColor(set.getValueTextColor());
          paint.setTextSize(set.getValueTextSize() * density);
          paint.setTextAlign(Paint.Align.CENTER);
          // Bar values are written with the left axis's formatter, unlike MPAndroidChart, which
          // formats them with the data set's own value formatter.
          canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()),
              bar.centerX(), bar.top - 2 * density, paint);
          paint.setTextAlign(Paint.Align.LEFT);
          paint.setTextSize(textSize());
        }
      }
    }
  }

  private void barRect(BarEntry e, float[] r) {
    float half = BAR_WIDTH / 2f;
    float base = Math.max(r[2], Math.min(r[3], 0f));
    float y0 = toScreenY(base, r);
    float y1 = toScreenY(e.getY(), r);
    bar.set(toScreenX(e.getX() - half, r), Math.min(y0, y1), toScreenX(e.getX() + half, r),
        Math.max(y0, y1));
  }

  private void drawAxisLines(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(density);
    if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
      paint.setColor(xAxis.getAxisLineColor());
      float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
      canvas.drawLine(content.left, y, content.right, y, paint);
    }
    if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
      paint.setColor(axisLeft.getAxisLineColor());
      canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
    }
    if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
      paint.setColor(axisRight.getAxisLineColor());
      canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
    }
  }

  private void drawLabels(Canvas canvas, float[] r, boolean xLabels, boolean bottom) {
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(textSize());
    if (xLabels) {
      paint.setColor(xAxis.getTextColor());
      paint.setTextAlign(Paint.Align.CENTER);
      float y = bottom ? content.bottom - paint.ascent() + 2 * density : content.top - paint.descent();
      for (float v : labelValues(xAxis, r[0], r[1])) {
        float x = toScreenX(v, r);
        if (x >= content.left - 1 && x <= content.right + 1) {
          canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, y, paint);
        }
      }
    }
    for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
      if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
        continue;
      }
      boolean left = axis == axisLeft;
      paint.setColor(axis.getTextColor());
      paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
      float x = left ? content.left - 2 * density : content.right + 2 * density;
      for (float v : labelValues(axis, r[2], r[3])) {
        float y = toScreenY(v, r);
        if (y >= content.top - 1 && y <= content.bottom + 1) {
          canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x,
              y - (paint.ascent() + paint.descent()) / 2, paint);
        }
      }
    }
    paint.setTextAlign(Paint.Align.LEFT);
  }

  // ---- touch ----

  private void clampPan() {
    transX = Math.max(-(zoomX - 1f) * content.width(), Math.min(0f, transX));
    transY = Math.max(0f, Math.min((zoomY - 1f) * content.height(), transY));
  }

  private boolean scaleEnabled() {
    return scaleXEnabled || scaleYEnabled;
  }

  private boolean highlightEnabled() {
    return data != null && data.isHighlightEnabled();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!scaleEnabled() && !dragEnabled && !highlightEnabled()) {
      return super.onTouchEvent(event);
    }
    if (scaleEnabled()) {
      scaleDetector.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        moved = false;
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(zoomX > 1f || zoomY > 1f);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(event.getX() - downX) > touchSlop
            || Math.abs(event.getY() - downY) > touchSlop) {
          moved = true;
        }
        if (dragEnabled && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
          transX += event.getX() - lastX;
          transY += event.getY() - lastY;
          clampPan();
          invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        if (!moved && highlightEnabled()) {
          BarEntry hit = entryAt(event.getX(), event.getY());
          highlighted = hit == highlighted ? null : hit;
          invalidate();
        }
        return true;
      default:
        return true;
    }
  }

  private BarEntry entryAt(float x, float y) {
    float[] r = ranges();
    for (BarDataSet set : data.getDataSets()) {
      for (BarEntry e : set.getEntries()) {
        barRect(e, r);
        if (x >= bar.left && x <= bar.right && content.contains(x, y)) {
          return e;
        }
      }
    }
    return null;
  }

  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      float fx;
      float fy;
      if (pinchZoom) {
        fx = fy = detector.getScaleFactor();
      } else {
        fx = detector.getPreviousSpanX() > 0
            ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
        fy = detector.getPreviousSpanY() > 0
            ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
      }
      if (scaleXEnabled) {
        float newScale = Math.max(1f, zoomX * fx);
        float f = newScale / zoomX;
        float focus = detector.getFocusX() - content.left;
        transX = focus - (focus - transX) * f;
        zoomX = newScale;
      }
      if (scaleYEnabled) {
        float newScale = Math.max(1f, zoomY * fy);
        float f = newScale / zoomY;
        float d = content.bottom - detector.getFocusY();
        transY = (d + transY) * f - d;
        zoomY = newScale;
      }
      clampPan();
      invalidate();
      return true;
    }
  }
}
