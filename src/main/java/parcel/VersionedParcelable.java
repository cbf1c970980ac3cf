package parcel;

/**
 * Marks a class that is written to and read from a versioned parcel.
 */
public interface VersionedParcelable {
}
