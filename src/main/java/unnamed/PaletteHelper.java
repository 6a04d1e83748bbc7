package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PaletteHelper {
    public static Palette createPalette(Bitmap bitmap)
    {
        return Palette.a(bitmap).a();
    }

    /**
     * Returns a() of the first non-null swatch in the order tried below; Color.WHITE only when
     * every lookup gives null.
     */
    public static int dominantColor(Palette p) {
        assert p != null;
        Palette.Swatch vibrant = p.a();
        assert vibrant != null;
        if (vibrant!=null)
            return vibrant.a();
        Palette.Swatch vibrantLight = p.b();
        if (vibrantLight!=null)
            return vibrantLight.a();
        Palette.Swatch vibrantDark = p.c();
        if (vibrantDark!=null)
            return vibrantDark.a();
        Palette.Swatch muted = p.d();
        if (muted!=null)
            return muted.a();
        Palette.Swatch darkMuted = p.d();
        if (darkMuted!=null)
            return darkMuted.a();
        else {
            Palette.Swatch mutedLight = p.e();
            if (mutedLight!=null)
                return mutedLight.a();
            else
                return Color.WHITE;
        }
    }
}
