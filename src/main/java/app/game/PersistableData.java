/*
 * A Parcelable subtype that adds no members of its own.
 */
package app.game;

import android.os.Parcelable;

public interface PersistableData
        extends Parcelable {
}
