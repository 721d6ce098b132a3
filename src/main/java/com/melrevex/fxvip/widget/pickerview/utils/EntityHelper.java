/*
 * Turns a flat list of picker entities into a tree by linking parents and children, picks out the
 * roots, merges a newly loaded batch into an existing list, and builds a three-level sample tree.
 * LinkPickerView calls them in the order merge, then link over the merged list, then filter.
 * Merging and linking change the given lists and entities in place, while filtering returns a new
 * list.
 */
package com.melrevex.fxvip.widget.pickerview.utils;

import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class EntityHelper {
    /*
     * 根据父子关系连接实体
     */
    public static void linkEntities(List<PickerEntity> all) {
        // Each unordered pair is compared once and tested in both directions, so a child may sit
        // before or after its parent in the list; the cost grows with the square of the list size.
        // The entity whose value equals the other's key becomes that entity's child.
        for (int i = 0; i < all.size(); i++) {
            PickerEntity outer = all.get(i);
            for (int j = i + 1; j < all.size(); j++) {
                PickerEntity inner = all.get(j);
                // A String value is compared with String equals, so a value "1" never links to the
                // Integer key 1.
                if (inner.getValue() instanceof String) {
                    if (inner.getValue().equals(outer.getKey())) {
                        // indexOf uses equals, so linking the same list again after a merge adds
                        // no duplicate child.
                        if (outer.getChildren().indexOf(inner) < 0) {
                            outer.getChildren().add(inner);
                        }

                        inner.setParent(outer);
                    } else if (inner.getKey().equals(outer.getValue())) {
                        if (inner.getChildren().indexOf(outer) < 0) {
                            inner.getChildren().add(outer);
                        }

                        outer.setParent(inner);
                    }
                } else if (Objects.equals(inner.getValue(), outer.getKey())) {
                    if (outer.getChildren().indexOf(inner) < 0) {
                        outer.getChildren().add(inner);
                    }

                    inner.setParent(outer);
                } else if (Objects.equals(inner.getKey(), outer.getValue())) {
                    if (inner.getChildren().indexOf(outer) < 0) {
                        inner.getChildren().add(outer);
                    }

                    outer.setParent(inner);
                }
            }
        }

    }

    /**
     * Keeps the entities whose isRoot holds, in list order.
     */
    public static List<PickerEntity> filterTopLevel(List<PickerEntity> all) {
        List<PickerEntity> top = new ArrayList<>();
        for (PickerEntity entity : all) {
            if (entity.isRoot()) {
                top.add(entity);
            }
        }
        return top;
    }

    /**
     * 合并两个实体列表，去掉 another 中已存在于 all 的元素
     */
    public static void mergeEntities(List<PickerEntity> all, List<PickerEntity> another) {
        // Items of another that equal any item of all are removed through the iterator, and the
        // rest are appended, so both lists change. Example: all [1, 2] and another [2, 3] leave
        // another as [3] and all as [1, 2, 3]; duplicates inside another itself stay.
        for (PickerEntity a : all) {
            Iterator<PickerEntity> iterator = another.iterator();
            while (iterator.hasNext()) {
                if (a.equals(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        all.addAll( another);
    }

    public static List<PickerEntity> createSampleEntities() {
        List<PickerEntity> all = new ArrayList<>();

        // Three roots with -1, which no key here matches, each with three children and one
        // grandchild per child; each entry's second argument is its parent's first argument.
        Integer one;
        all.add(new PickerEntity(one = 1, -1, "1-0-0"));

        Integer two;
        all.add(new PickerEntity(two = 2, -1, "2-0-0"));

        Integer three;
        all.add(new PickerEntity(three = 3, -1, "3-0-0"));

        Integer eleven;
        all.add(new PickerEntity(eleven = 11, one, "1-1-0"));

        Integer twelve;
        all.add(new PickerEntity(twelve = 12, one, "1-2-0"));

        Integer thirteen;
        all.add(new PickerEntity(thirteen = 13, one, "1-3-0"));

        Integer twentyOne;
        all.add(new PickerEntity(twentyOne = 21, two, "2-1-0"));

        Integer twentyTwo;
        all.add(new PickerEntity(twentyTwo = 22, two, "2-2-0"));

        all.add(new PickerEntity(23, two, "2-3-0"));

        Integer thirtyOne;
        all.add(new PickerEntity(thirtyOne = 31, three, "3-1-0"));

        Integer thirtyTwo;
        all.add(new PickerEntity(thirtyTwo = 32, three, "3-2-0"));

        Integer thirtyThree;
        all.add(new PickerEntity(thirtyThree = 33, three, "3-3-0"));

        all.add(new PickerEntity(111, eleven, "1-1-1"));
        all.add(new PickerEntity(121, twelve, "1-2-1"));
        all.add(new PickerEntity(131, thirteen, "1-3-1"));
        all.add(new PickerEntity(211, twentyOne, "2-1-1"));
        all.add(new PickerEntity(221, twentyTwo, "2-2-1"));
        // The literal 23 is boxed to an Integer equal to key 23, so this entry still links under
        // it.
        all.add(new PickerEntity(231, 23, "2-3-1"));
        all.add(new PickerEntity(311, thirtyOne, "3-1-1"));
        all.add(new PickerEntity(321, thirtyTwo, "3-2-1"));
        all.add(new PickerEntity(331, thirtyThree, "3-3-1"));


        return all;
    }

}
