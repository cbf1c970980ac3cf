package androidx.versionedparcelable;

import android.os.Parcelable;

import parcel.b_2;

public abstract class a_2 {
    public static Class a(Class<? extends b_2> parcelableClass) throws ClassNotFoundException {
        // For a class Foo in package p, this loads p.FooParcelizer through Foo's class loader
        // without initializing it. A missing class throws ClassNotFoundException.
        return Class.forName(String.format("%s.%sParcelizer", parcelableClass.getPackage().getName(), parcelableClass.getSimpleName()), false, parcelableClass.getClassLoader());
    }

    public abstract void h(int value);

    public abstract void k(Parcelable value);

    public abstract void l(String value);

    public abstract byte[] b();

    public abstract boolean c(int fieldId);

    public int e(int defaultValue, int fieldId) {
        // d() is called only when c(fieldId) is true. Otherwise defaultValue is returned as given.
        return !this.c(fieldId)?defaultValue:this.d();
    }

    public abstract int d();

    public abstract <T extends Parcelable> T f();

    public abstract String g();

    public abstract void j(int value);

    public abstract void i(byte[] value);
}
