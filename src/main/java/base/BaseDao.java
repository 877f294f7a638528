package base;

import java.util.List;

/**
 * Writes shared by every DAO; inserts and updates are implemented per table.
 */
public abstract class BaseDao<T> {

    public abstract long insert(T object);

    public abstract List<Long> insertAndReturnIds(List<? extends T> objects);

    /**
     * The ids from insertAndReturnIds are dropped here, so subclasses only have to implement the
     * batch insert once.
     */
    public void insertAll(List<? extends T> objects) {
        insertAndReturnIds(objects);
    }

    public abstract void update(T object);

    public abstract void update(List<? extends T> objects);

    /**
     * Rows are deleted through each DAO's own queries; a single entity has no generic delete.
     */
    public void delete(T object) {
        throw new UnsupportedOperationException("Delete through the DAO's queries");
    }

    public void delete(List<? extends T> objects) {
        // Each element goes through delete(T); unless a subclass overrides it, the first element
        // throws, while an empty list returns quietly.
        for (T object : objects) {
            delete(object);
        }
    }
}
