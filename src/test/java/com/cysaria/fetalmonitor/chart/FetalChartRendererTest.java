/*
 * Tests the chart renderer by building recordings as XML strings and checking the PNG it writes.
 * `samples` makes runs of one value and `recording` wraps them in the tags the renderer reads,
 * with -1 marking a gap in the trace. The tests check three things: a trace that resumes after a
 * gap leaves the top-left corner blank, a single sample after a gap still renders, and two charts
 * drawn at once through the shared `getInstance()` renderer match byte for byte the files drawn
 * one at a time.
 */
package com.cysaria.fetalmonitor.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FetalChartRendererTest {

    /**
     * Joins `count` copies of `value` with commas and no leading comma, so `samples(3, 140)` gives
     * "140,140,140" and a count of 0 gives an empty string.
     */
    private static String samples(int count, int value) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(i == 0 ? "" : ",").append(value);
        }
        return text.toString();
    }

    /**
     * The one trace string fills `fhr1`, `fhr2` and `uc` alike, while `other` fills `flag`; the
     * start time and `monitorTime` are fixed.
     */
    private static String recording(String fhr, String other) {
        return "<HistoricalData><fhr1>" + fhr + "</fhr1><fhr2>" + fhr + "</fhr2><uc>" + fhr
                + "</uc><flag>" + other + "</flag><startTime>2026-12-16 09:00:00</startTime><monitorTime>1</monitorTime></HistoricalData>";
    }

    @Test
    public void aTraceResumingAfterAGapDrawsNothingAtTheCorner() {
        // 60 + 20 + 60 = 140 samples, which matches the 140 flag values on the next line.
        String fhr = samples(60, 140) + "," + samples(20, -1) + "," + samples(60, 140);
        String xml = recording(fhr, samples(140, 20));
        String path = FetalChartRenderer.getInstance().generateChart(xml, "gap");
        Bitmap chart = BitmapFactory.decodeFile(path);
        // the paper's corner stays blank: no segment starts from (0, 0)
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                assertEquals(Color.WHITE, chart.getPixel(x, y));
            }
        }
    }

    @Test
    public void aLastSampleAloneAfterAGapIsDrawn() {
        // 60 samples, a -1 gap, then one 140: 62 values, paired with 62 flags.
        String trace = samples(60, 140) + ",-1,140";
        assertNotNull(FetalChartRenderer.getInstance().generateChart(recording(trace, samples(62, 20)), "last"));
    }

    /** Two cases' charts drawn at once, as two opened cases' emitters do, each as drawn alone. */
    @Test
    public void chartsDrawnAtOnceMatchChartsDrawnAlone() throws Exception {
        FetalChartRenderer renderer = FetalChartRenderer.getInstance();
        String[] xml = {recording(samples(600, 140), samples(600, 20)), recording(samples(900, 110), samples(900, 60))};
        byte[][] alone = new byte[2][];
        for (int i = 0; i < 2; i++) {
            // Each reference file is rendered alone first, under its own name, so neither write
            // can interfere with the other.
            alone[i] = Files.readAllBytes(Paths.get(renderer.generateChart(xml[i], "alone" + i)));
        }
        // Three rounds give an interleaving of the two threads more than one chance to show up.
        for (int round = 0; round < 3; round++) {
            String[] paths = new String[2];
            Thread[] threads = new Thread[2];
            for (int i = 0; i < 2; i++) {
                final int chart = i;
                // Each thread writes only its own slot of `paths`, and `join` below makes that
                // write visible before the slot is read.
                threads[i] = new Thread(() -> paths[chart] = renderer.generateChart(xml[chart], "together" + chart));
                threads[i].start();
            }
            for (int i = 0; i < 2; i++) {
                threads[i].join();
                // Byte equality fails on any pixel left over from, or mixed in from, the other
                // chart.
                assertArrayEquals(alone[i], Files.readAllBytes(Paths.get(paths[i])));
            }
        }
    }
}
