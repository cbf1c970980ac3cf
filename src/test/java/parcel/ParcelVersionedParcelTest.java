/*
 * Writes numbered fields into a Parcel and reads them back by field id through
 * ParcelVersionedParcel. It also checks how VersionedParcel finds a parcelizer class for a
 * VersionedParcelable.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import androidx.versionedparcelable.VersionedParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Test
    public void numberedFieldsAreReadBackByFieldId() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel, 0, 0, "");
        // Each setOutputField call starts a numbered field for the writes after it.
        out.setOutputField(1);
        out.writeInt(42);
        out.setOutputField(2);
        out.writeString("name");
        out.setOutputField(3);
        out.writeByteArray(new byte[]{1, 2});
        out.setOutputField(4);
        out.writeByteArray(null);
        out.setOutputField(5);
        out.writeParcelable(new Rect(1, 2, 3, 4));
        // Called once after the last write, before the parcel is read back.
        out.writeFieldSize();

        // The reader covers the parcel from 0 up to its full data size.
        VersionedParcel in = new ParcelVersionedParcel(parcel, 0, parcel.dataSize(), "");
        // readInt takes a default and a field id and returns 42 from field 1.
        assertEquals(42, in.readInt(-1, 1));
        // readField returns true when the field is found and positions the reader on it.
        assertTrue(in.readField(2));
        assertEquals("name", in.readString());
        in.readField(3);
        assertArrayEquals(new byte[]{1, 2}, in.readByteArray());
        in.readField(4);
        // A null byte array is read back as null.
        assertNull(in.readByteArray());
        in.readField(5);
        assertEquals(new Rect(1, 2, 3, 4), in.readParcelable());
        // An unwritten field id yields the default, and readField reports it missing.
        assertEquals(-1, in.readInt(-1, 9));
        assertFalse(in.readField(9));
        parcel.recycle();
    }

    @Test
    public void parcelizerIsFoundBesideItsClass() throws Exception {
        // For Saved the lookup finds SavedParcelizer in the same package, the class name with
        // "Parcelizer" appended.
        assertSame(SavedParcelizer.class, VersionedParcel.findParcelClass(Saved.class));
    }

    @Test(expected = ClassNotFoundException.class)
    public void missingParcelizerThrows() throws Exception {
        // No UnsavedParcelizer exists, so the lookup throws.
        VersionedParcel.findParcelClass(Unsaved.class);
    }
}

/**
 * Empty classes that exist only to be found or not found by the parcelizer lookup.
 */
class Saved implements VersionedParcelable {
}

class SavedParcelizer {
}

class Unsaved implements VersionedParcelable {
}
