package arraymap;

import androidx.collection.SimpleArrayMap;

/** A {@link SimpleArrayMap} of any keys and values. */
public class SimpleIndexedArrayMap extends SimpleArrayMap<Object, Object> {
}
