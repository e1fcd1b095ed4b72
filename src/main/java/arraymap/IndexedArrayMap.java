package arraymap;

import androidx.collection.ArrayMap;

/**
 * An {@link ArrayMap} of any keys and values whose value changes all go through {@link #setAt},
 * so a subclass sees each of them there.
 */
public class IndexedArrayMap extends ArrayMap<Object, Object> {
    public Object setAt(int index, Object value) {
        return super.setValueAt(index, value);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        return setAt(index, value);
    }
}
