// Stand-in for the game's OptionInstance: one option's value, stored as given, and its range.
package net.minecraft.client;

import java.util.function.IntSupplier;

public class OptionInstance<T> {
    public interface ValueSet<T> {}

    public record IntRange(int minInclusive, int maxInclusive) implements ValueSet<Integer> {}

    /** A range whose upper bound is read anew on each call. */
    public record ClampingLazyMaxIntRange(int minInclusive, IntSupplier maxSupplier) implements ValueSet<Integer> {
        public int maxInclusive() { return maxSupplier.getAsInt(); }
    }

    final String key;
    private final ValueSet<T> values;
    private T value;

    public OptionInstance(String key, T initialValue, ValueSet<T> values) {
        this.key = key;
        this.value = initialValue;
        this.values = values;
    }

    public T get() { return value; }

    public void set(T value) { this.value = value; }

    public ValueSet<T> values() { return values; }
}
