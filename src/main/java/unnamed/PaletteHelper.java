/*
 * Turns a Bitmap into a Palette and reduces that palette to one RGB color by trying its swatches
 * in a fixed preference order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

public class PaletteHelper {
    public static Palette createPalette(Bitmap bitmap)
    {
        // generate() runs synchronously, so the calling thread waits while the bitmap is analysed.
        return Palette.from(bitmap).generate();
    }

    /**
     * Returns getRgb() of the first non-null swatch in the order tried below; Color.WHITE only when
     * every lookup gives null.
     */
    public static int dominantColor(Palette p) {
        assert p != null;
        Palette.Swatch vibrant = p.getVibrantSwatch();
        assert vibrant != null;
        if (vibrant!=null)
            return vibrant.getRgb();
        // Order tried: vibrant, light vibrant, dark vibrant, muted, dark muted, light muted. For
        // example, a palette with only muted and light muted swatches returns the muted color.
        Palette.Swatch vibrantLight = p.getLightVibrantSwatch();
        if (vibrantLight!=null)
            return vibrantLight.getRgb();
        Palette.Swatch vibrantDark = p.getDarkVibrantSwatch();
        if (vibrantDark!=null)
            return vibrantDark.getRgb();
        Palette.Swatch muted = p.getMutedSwatch();
        if (muted!=null)
            return muted.getRgb();
        Palette.Swatch darkMuted = p.getDarkMutedSwatch();
        if (darkMuted!=null)
            return darkMuted.getRgb();
        else {
            Palette.Swatch mutedLight = p.getLightMutedSwatch();
            if (mutedLight!=null)
                return mutedLight.getRgb();
            else
                return Color.WHITE;
        }
    }
}
