package com.cysaria.fetalmonitor.chart;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FetalChartRendererTest {

    private static String samples(int count, int value) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(i == 0 ? "" : ",").append(value);
        }
        return text.toString();
    }

    @Test
    public void aTraceResumingAfterAGapDrawsNothingAtTheCorner() {
        String fhr = samples(60, 140) + "," + samples(20, 0) + "," + samples(60, 140);
        String other = samples(140, 20);
        String xml = "<HistoricalData><fhr1>" + fhr + "</fhr1><fhr2>" + fhr + "</fhr2><uc>" + fhr
                + "</uc><flag>" + other + "</flag><startTime>2026-12-16 09:00:00</startTime><monitorTime>1</monitorTime></HistoricalData>";
        String path = FetalChartRenderer.getInstance().generateChart(xml, "gap");
        Bitmap chart = BitmapFactory.decodeFile(path);
        // the paper's corner stays blank: no segment starts from (0, 0)
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                assertEquals(Color.WHITE, chart.getPixel(x, y));
            }
        }
    }
}
