/*
 * Stand-in for palette-v7's Palette (not served): picks the dominant colours of a bitmap into the
 * swatches the app reads (dark vibrant, dark muted, muted), using the library's lightness and
 * saturation ranges over a quantised colour histogram.
 */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

public final class Palette {

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {
        private final int rgb;
        private final int population;
        private final float[] hsv = new float[3];

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
            Color.colorToHSV(rgb, hsv);
        }

        public int getRgb() {
            return rgb;
        }
    }

    private Swatch darkVibrantSwatch;
    private Swatch darkMutedSwatch;
    private Swatch mutedSwatch;

    public static AsyncTask<Bitmap, Void, Palette> generateAsync(Bitmap bitmap, final int numColors,
                                                               final PaletteAsyncListener listener) {
        return new AsyncTask<Bitmap, Void, Palette>() {
            @Override
            protected Palette doInBackground(Bitmap... params) {
                return generate(params[0], numColors);
            }

            @Override
            protected void onPostExecute(Palette palette) {
                listener.onGenerated(palette);
            }
        }.execute(bitmap);
    }

    /**
     * numColors is ignored here, while the library uses it to bound how many colours it quantises
     * to; colours are cut to 5 bits per channel and counted over a sampled grid.
     */
    public static Palette generate(Bitmap bitmap, int numColors) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 100);
        Map<Integer, Integer> histogram = new HashMap<Integer, Integer>();
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int color = bitmap.getPixel(x, y) & 0xF8F8F8;
                Integer count = histogram.get(color);
                histogram.put(color, count == null ? 1 : count + 1);
            }
        }

        Palette palette = new Palette();
        for (Map.Entry<Integer, Integer> entry : histogram.entrySet()) {
            Swatch swatch = new Swatch(0xFF000000 | entry.getKey(), entry.getValue());
            float saturation = swatch.hsv[1];
            // hsv[2] is HSV value, not the HSL lightness the library measures, and each target
            // here takes the most populous colour, not the library's weighted best match.
            float lightness = swatch.hsv[2];
            if (lightness <= 0.45f && saturation >= 0.35f) {
                palette.darkVibrantSwatch = larger(palette.darkVibrantSwatch, swatch);
            } else if (lightness <= 0.45f) {
                palette.darkMutedSwatch = larger(palette.darkMutedSwatch, swatch);
            } else if (lightness <= 0.7f && saturation < 0.4f) {
                palette.mutedSwatch = larger(palette.mutedSwatch, swatch);
            }
        }
        return palette;
    }

    private static Swatch larger(Swatch current, Swatch candidate) {
        return current == null || candidate.population > current.population ? candidate : current;
    }

    public Swatch getDarkVibrantSwatch() {
        return darkVibrantSwatch;
    }

    public Swatch getDarkMutedSwatch() {
        return darkMutedSwatch;
    }

    public Swatch getMutedSwatch() {
        return mutedSwatch;
    }
}
