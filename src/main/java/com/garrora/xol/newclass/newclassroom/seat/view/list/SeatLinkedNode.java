/*
 * A singly linked chain of generic nodes in which the receiver acts as head and may hold a null
 * value. The read methods walk the next links from the receiver and collect the nodes whose values
 * are non-null, so the returned lists share the nodes rather than copying them. compareAndAdd
 * appends the elements that are not already in the chain, comparing by reference identity, so
 * repeated calls with overlapping lists keep the existing order.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list;

import java.util.LinkedList;
import java.util.List;

/**
 * 座位列表视图链表Node
 */
public class SeatLinkedNode<T> {

    /**
     * 当前Node对象的值
     */
    private final T value;

    /**
     * 下一个节点
     */
    private SeatLinkedNode<T> next;

    public SeatLinkedNode(T t) {
        value = t;
    }

    public T getValue() {
        return value;
    }

    public SeatLinkedNode<T> getNext() {
        return next;
    }

    public void setNext(SeatLinkedNode<T> next) {
        this.next = next;
    }

    /**
     * @return boolean 是否有下一个Node
     */
    public boolean hasNext() {
        return next != null;
    }

    //********************** List节点获取操作 **********************//

    /**
     * @return int 自身有值时计1,后续每个Node计1
     */
    public int size() {
        int size = 0;
        if (value != null) size++;
        // The receiver counts only when its value is non-null, but every following node counts
        // even if its value is null. For example, a null head followed by one null node and one
        // valued node gives 2.
        SeatLinkedNode<T> next = this;
        while (next.hasNext()) {
            next = next.next;
            size++;
        }
        return size;
    }

    /**
     * 从头获取最多show个有值的元素
     *
     * @return LinkedList<SeatLinkedNode < T>>
     */
    public LinkedList<SeatLinkedNode<T>> list(int show) {
        LinkedList<SeatLinkedNode<T>> list = new LinkedList<>();
        // The receiver is added before show is checked, so list(0) on a non-null head still
        // returns one node. show limits the total count, including the receiver.
        if (value != null)
            list.add(this);
        SeatLinkedNode<T> next = this;
        while (list.size() < show && next.hasNext()) {
            next = next.next;
            if (next.value != null)
                list.add(next);
        }
        return list;
    }


    /**
     * This works like list but never includes the receiver, so show limits only the following
     * nodes with non-null values.
     */
    public LinkedList<SeatLinkedNode<T>> subList(int show) {
        LinkedList<SeatLinkedNode<T>> list = new LinkedList<>();
        SeatLinkedNode<T> next = this;
        while (list.size() < show && next.hasNext()) {
            next = next.next;
            if (next.value != null)
                list.add(next);
        }
        return list;
    }


    /**
     * 从头获取所有的数据
     *
     * @return LinkedList<SeatLinkedNode < T>>
     */
    public LinkedList<SeatLinkedNode<T>> allList() {
        LinkedList<SeatLinkedNode<T>> list = new LinkedList<>();
        if (value != null) //如果Node节点有数据
            list.add(this);
        SeatLinkedNode<T> next = this;
        while (next.hasNext()) {//如果有下一个
            next = next.next;
            if (next.value != null) list.add(next);
        }
        return list;
    }

    /**
     * 取出链表中所有的数据,不包含自己
     *
     * @return LinkedList<SeatLinkedNode < T>>
     */

    public LinkedList<SeatLinkedNode<T>> allListExcludeSelf() {
        LinkedList<SeatLinkedNode<T>> list = new LinkedList<>();
        SeatLinkedNode<T> next = this;
        while (next.hasNext()) {
            next = next.next;
            if (next.value != null) list.add(next);
        }
        return list;
    }
    //********************** List节点获取操作 **********************//

    //********************** List插入数据操作 **********************//

    /**
     * 比较和添加数据
     *
     * @param list 需要添加的数据
     */
    public void compareAndAdd(List<T> list) {
        // New elements are appended in the input list's order. A duplicate later in the same list
        // finds the node just appended, so it adds nothing.
        for (T element :
                list) {
            findNodeOrCreate(element);
        }
    }

    /**
     * 链表中没有该元素时,在末尾插入新数据
     *
     * @param element T具体元素
     */

    private void findNodeOrCreate(T element) {
        // The comparison uses ==, so a distinct but equal object is treated as new and appended. A
        // match on the head returns at once.
        if (getValue() == element) //避免顺序改变，不需要更新
            return;
        SeatLinkedNode<T> next = this, target;
        boolean change = true; //是否需要新增
        while (next.hasNext()) {
            target = next.getNext(); //获取下个Node
            if (target.getValue() == element) {
                change = false;
                break;//已经存在,不需要新增
            }
            next = target; //寻找下个Node
        }
        // When no match is found, the loop leaves next on the tail node, so the new node is linked
        // after the last existing node.
        if (change) next.setNext(new SeatLinkedNode<>(element));
    }
}
