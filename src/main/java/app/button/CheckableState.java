/*
 * Saved view state that adds one checked flag to whatever SavedStateBase stores. The parcel
 * constructor reads the base fields first and then one int, which matches the order writeToParcel
 * writes them.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.SavedStateBase;

import parcel.ParcelCreator;

public final class CheckableState extends SavedStateBase {
    public boolean checked;


    public CheckableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            classLoader = CheckableState.class.getClassLoader();
        }
        // Only the value 1 reads as checked; any other int gives false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Wraps a superclass state and leaves checked false until it is set.
     */
    public CheckableState(Parcelable parcelable) {
        super(parcelable);
    }
    public static final Parcelable.Creator<CheckableState> CREATOR = new ParcelCreator(3);
}
