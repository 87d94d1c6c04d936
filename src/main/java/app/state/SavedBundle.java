package app.state;

import android.os.Bundle;

/**
 * Holds a single Bundle; bundle is null until assigned.
 */
public final class SavedBundle {
    public Bundle bundle;
}
