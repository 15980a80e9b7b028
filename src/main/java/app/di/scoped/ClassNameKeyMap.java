package app.di.scoped;

import java.util.Map;
import java.util.Set;

/** The view models a component can create, keyed by class name. */
public final class ClassNameKeyMap {
    public final Map<String, Object> map;

    public ClassNameKeyMap(Map<String, Object> map) {
        this.map = map;
    }

    public Set<String> keySet() {
        return map.keySet();
    }
}
