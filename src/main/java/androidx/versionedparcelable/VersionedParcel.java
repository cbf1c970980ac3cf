/*
 * Abstract reader and writer of numbered fields. Subclasses supply the raw reads and writes and
 * choose the field; the base adds a defaulting int read and a lookup of a companion class derived
 * from a parcelable's name.
 */
package androidx.versionedparcelable;

import android.os.Parcelable;

import parcel.VersionedParcelable;

public abstract class VersionedParcel {
    /**
     * Builds the name from the package and the simple name, so a.b.Foo maps to a.b.FooParcelizer.
     * The class is loaded with the parcelable's class loader without being initialized, and
     * ClassNotFoundException propagates when it is absent.
     */
    public static Class findParcelClass(Class<? extends VersionedParcelable> parcelableClass) throws ClassNotFoundException {
        return Class.forName(String.format("%s.%sParcelizer", parcelableClass.getPackage().getName(), parcelableClass.getSimpleName()), false, parcelableClass.getClassLoader());
    }

    public abstract void setOutputField(int fieldId);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);

    public abstract byte[] readByteArray();

    public abstract boolean readField(int fieldId);

    public int readInt(int defaultValue, int fieldId) {
        // readInt() is called only when readField(fieldId) is true. Otherwise defaultValue is returned as given.
        return !this.readField(fieldId)?defaultValue:this.readInt();
    }

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeInt(int value);

    public abstract void writeByteArray(byte[] value);
}
