package app.state;

import android.os.Bundle;

/**
 * Holds a single Bundle; mBundle is null until assigned.
 */
public final class SavedBundle {
    public Bundle mBundle;
}
