package compat;

public final class ResourceDefaults {
    public static final Object lock = new Object();
}
