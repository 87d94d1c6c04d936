package com.garrora.xes.plugin.classgroup.base.listener;

/**
 * Equality hooks for diffing two lists of T, with no RecyclerView type in the signature.
 * Subclasses define identity and content checks; the change payload is optional.
 */
public abstract class DiffUtilCallback<T> {

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * @param oldItemData The data which represents an item in the old list.
     * @param newItemData The data which represents an item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    public abstract boolean areItemsTheSame(T oldItemData, T newItemData);

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     * <p>
     * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
     * so that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * RecyclerView.Adapter, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(Object, Object)} returns
     * {@code true} for these items.
     *
     * @param oldItemData The data which represents an item in the old list.
     * @param newItemData The data which represents an item in the new list.
     * @return True if the contents of the items are the same or false if they are different.
     */
    public abstract boolean areContentsTheSame(T oldItemData, T newItemData);

    /**
     * When {@link #areItemsTheSame(Object, Object)} returns {@code true} for two items and
     * {@link #areContentsTheSame(Object, Object)} returns false for them, DiffUtil
     * calls this method to get a payload about the change.
     * <p>
     * For example, if you are using DiffUtil with RecyclerView,
     * you can return the particular field that changed in the item and your
     * RecyclerView.ItemAnimator can use that
     * information to run the correct animation.
     * <p>
     * Default implementation returns {@code null}.
     *
     * @param oldItemData The data which represents an item in the old list.
     * @param newItemData The data which represents an item in the new list.
     * @return A payload object that represents the change between the two items.
     */
    public Object getChangePayload(T oldItemData, T newItemData) {
        // A null payload means no partial-change information, so the whole item is treated as
        // changed.
        return null;
    }
}
