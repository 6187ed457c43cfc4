// Stands in for the z.hol utility library: AppIconLoader under its other name.
package z.hol.image.loader.core;

import android.content.Context;

import z.hol.image.loader.app.AppIconLoader;

public class CleanEntry extends AppIconLoader {

    public CleanEntry(Context context) {
        super(context);
    }
}
