/*
 * Shows a cascading picker of up to three columns over PickerEntity trees, built either from a
 * fixed list or from an IProvider that loads each level on demand. Every batch of entities goes
 * through mergeAndLink, which adds it to allEntities, links parents and children, and rebuilds
 * topEntities, secondLevels and thirdLevels. The fixed-list constructor hands the linked lists to
 * the picker once. In provider mode the columns are set independently and refilled for the current
 * branch by updatePickerItems after each selection change, using the selected indices kept here.
 * Confirming maps column indices back to entities for the PickerCallBack.
 */
package com.melrevex.fxvip.widget.pickerview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.pickerview.entity.PickerEntity;
import com.melrevex.fxvip.widget.pickerview.utils.EntityHelper;
import com.melrevex.fxvip.widget.pickerview.utils.IProvider;
import com.melrevex.fxvip.widget.pickerview.utils.IProviderCallBack;
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class LinkPickerView {
    private OptionsPickerView pickerView;
    /**
     * Current column indices in provider mode, compared with the new ones to find which column
     * moved.
     */
    private int selectedFirst, selectedSecond, selectedThird;
    private List<PickerEntity> allEntities = new ArrayList<>();
    /**
     * Roots of allEntities; null until the first merge.
     */
    private List<PickerEntity> topEntities;
    /**
     * Entry i holds the children of topEntities entry i, and in thirdLevels entry i, j holds the
     * children of secondLevels entry i, j; both lists are replaced on each rebuild.
     */
    private List<List<PickerEntity>> secondLevels = new ArrayList<>();
    private List<List<List<PickerEntity>>> thirdLevels = new ArrayList<>();
    private int levelCount = 1;
    private IProvider provider;

    public LinkPickerView(Context context, List<PickerEntity> entities, PickerCallBack<PickerEntity> back) {
        OptionsPickerBuilder builder = buildPicker(context, back, null);
        pickerView = builder.build();
        mergeAndLink(entities);
        if (levelCount == 3) {
            pickerView.setPicker(topEntities, secondLevels, thirdLevels);
        } else if (levelCount == 2) {
            pickerView.setPicker(topEntities, secondLevels);
        } else {
            pickerView.setPicker(topEntities);
        }
    }

    public LinkPickerView(Context context, @NonNull IProvider provider, PickerCallBack<PickerEntity> back) {
        this.provider = provider;
        OptionsPickerBuilder builder = buildPicker(context, back, new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // A new first column resets the other two to 0, and a new second column resets the
                // third, since their lists belong to the old branch. A move in the third column
                // alone needs no new data, so it returns early. Example: (0, 2, 1) with column one
                // moved to 1 becomes (1, 0, 0).
                if (selectedFirst != options1) {
                    selectedFirst = options1;
                    selectedSecond = selectedThird = 0;
                } else if (selectedSecond != options2) {
                    selectedSecond = options2;
                    selectedThird = 0;
                } else {
                    return;
                }

                selectPosition(selectedFirst, selectedSecond, selectedThird);
            }
        });
        pickerView = builder.build();
        // Three empty columns give the picker its layout before the provider answers.
        pickerView.setNPicker(new ArrayList<PickerEntity>(), new ArrayList<PickerEntity>(), new ArrayList<PickerEntity>());
        selectPosition(0, 0, 0);
    }

    private OptionsPickerBuilder buildPicker(final Context context, final PickerCallBack<PickerEntity>
            back, OnOptionsSelectChangeListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    PickerEntity firstEntity, secondEntity, thirdEntity;
                    // Chooses how many entities to report from levelCount and from whether the
                    // chosen branch really has children, so a shallow branch in a deeper tree
                    // reports null for its missing levels. An exception while resolving is printed
                    // instead of reaching the picker.
                    if (levelCount == 3 && !CollectionUtils.isEmpty(secondLevels.get(options1))
                            && !CollectionUtils.isEmpty(thirdLevels.get(options1).get(options2))) {
                        firstEntity = topEntities.get(options1);
                        secondEntity = secondLevels.get(options1).get(options2);
                        thirdEntity = thirdLevels.get(options1).get(options2).get(options3);
                        back.onSelect(firstEntity, secondEntity, thirdEntity);
                    } else if (levelCount >= 2 && !CollectionUtils.isEmpty(secondLevels.get(options1))) {
                        firstEntity = topEntities.get(options1);
                        secondEntity = secondLevels.get(options1).get(options2);
                        back.onSelect(firstEntity, secondEntity, null);
                    } else {
                        firstEntity = topEntities.get(options1);
                        back.onSelect(firstEntity, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setOptionsSelectChangeListener(listener).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @QtDataInstrumented
                    public void onClick(View view) {
                        if (pickerView != null) {
                            pickerView.dismiss();
                        }
                        back.onCancel();
                        ClickTracker.trackViewOnClick(view);
                    }
                });
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @QtDataInstrumented
                    public void onClick(View view) {
                        // returnData passes the current indices to the select listener above, so
                        // onSelect runs before the dismiss.
                        pickerView.returnData();
                        pickerView.dismiss();
                        ClickTracker.trackViewOnClick(view);
                    }
                });
            }
        }).setContentTextSize(18).setTypeface(Typeface.DEFAULT)
                .setDividerColor(context.getResources().getColor(R.color.color_rule_line))
                .setOutSideCancelable(false).isCenterLabel(false);
        return builder;
    }

    /**
     * Merging before linking lets new entities link to old ones, and linking before rebuilding
     * lets the level lists see the new children.
     */
    private void mergeAndLink(List<PickerEntity> entities) {
        EntityHelper.mergeEntities(allEntities, entities);
        EntityHelper.linkEntities(allEntities);
        rebuildLevels();

    }

    /**
     * Each root with children sets levelCount to 2, then to 3 if one of its children has children,
     * so the final value follows the last root that has children and never returns to 1. Example:
     * root A with a grandchild followed by root B with only children ends at 2.
     */
    private void rebuildLevels() {
        topEntities = EntityHelper.filterTopLevel(allEntities);
        secondLevels = new ArrayList<>();
        thirdLevels = new ArrayList<>();
        for (PickerEntity first : topEntities) {
            List<PickerEntity> children = first.getChildren();
            secondLevels.add(children);
            if (children.size() > 0) {
                levelCount = 2;
            }

            // One inner list per child, even an empty one, keeps thirdLevels indices aligned with
            // secondLevels.
            List<List<PickerEntity>> grandchildren = new ArrayList<>();
            for (PickerEntity second : children) {
                grandchildren.add(second.getChildren());
                if (second.getChildren().size() > 0) {
                    levelCount = 3;
                }
            }
            thirdLevels.add(grandchildren);
        }
    }

    /**
     * Gives the column position of the entity with this key: its index among its parent's children
     * if isLeaf holds, or its index in topEntities if isRoot holds. Entities that are neither are
     * passed over and the scan goes on; the result is -1 when nothing answers.
     */
    private int findIndexOfValue(Object value) {
        for (PickerEntity entity : allEntities) {
            if (entity.getKey().equals(value)) {
                if (entity.isLeaf()) {
                    return entity.getParent().getChildren().indexOf(entity);
                }

                if (entity.isRoot()) {
                    return topEntities.indexOf(entity);
                }
            }
        }
        return -1;
    }

    /**
     * The provider is asked for the level missing under the selection. That is the chosen root
     * when it has no child list, or else the chosen second entry when it has no child list; only
     * when both lists exist are the columns updated at once. Passed as a single PickerEntity, a
     * null providerCondition reaches the varargs as an array holding one null.
     */
    private void selectPosition(final int first, final int second, final int third) {
        PickerEntity providerCondition = null;
        boolean needProvide = true;
        // 选中项的下一级还没有数据时，向 provider 请求
        if (!CollectionUtils.isEmpty(topEntities)) {
            if (CollectionUtils.isEmpty(secondLevels.get(first))) {
                providerCondition = topEntities.get(first);
            } else if (CollectionUtils.isEmpty(thirdLevels.get(first).get(second))) {
                providerCondition = secondLevels.get(first).get(second);
            } else {
                needProvide = false;
            }
        }
        if (needProvide) {
            provider.provideOptions(new IProviderCallBack() {
                @Override
                public void onEntitiesProvided(List<PickerEntity> entities) {
                    mergeAndLink(entities);
                    updatePickerItems(first, second, third);
                }
            }, providerCondition);
        } else {
            updatePickerItems(first, second, third);
        }
    }

    /**
     * Each column gets only the current branch, then setSelectOptions restores the indices;
     * thirdLevels must have an entry at first, second.
     */
    private void updatePickerItems(int first, int second, int third) {
        pickerView.setNPicker(topEntities, secondLevels.get(first), thirdLevels.get(first).get(second));
        pickerView.setSelectOptions(first, second, third);
    }

    public LinkPickerView selectEntities(PickerEntity first, PickerEntity second, PickerEntity third) {
        Object firstKey = first == null ? null : first.getKey();
        Object secondKey = second == null ? null : second.getKey();
        Object thirdKey = third == null ? null : third.getKey();
        return selectValues(firstKey, secondKey, thirdKey);
    }

    public LinkPickerView selectValues(final Object first, final Object second, final Object third) {
        final int firstIndex = findIndexOfValue(first);
        final int secondIndex = findIndexOfValue(second);
        final int thirdIndex = findIndexOfValue(third);
        int firstPos = firstIndex, secondPos = secondIndex, thirdPos = thirdIndex;
        // 尚未加载的层级以父级为条件交给 provider 加载
        List<PickerEntity> entities = new ArrayList<>();
        // Placeholder entities act as request conditions: a null first argument for the top level,
        // first for its children, and second paired with first for the grandchildren. Example:
        // selectValues(1, 11, 111) on an empty tree sends (null, null), (1, null) and (11, 1).
        if (firstIndex == -1) {
            entities.add(new PickerEntity(null, null, ""));
        }

        if (secondIndex == -1 && first != null) {
            entities.add(new PickerEntity(first, null, ""));
        } else if (first == null) {
            secondPos = 0;
        }

        if (thirdIndex == -1 && second != null) {
            entities.add(new PickerEntity(second, first, ""));
        } else if (second == null) {
            thirdPos = 0;
        }
        // An empty request means every index was found or forced to 0, so selectPosition never
        // gets -1 from here.
        if (CollectionUtils.isEmpty(entities)) {
            selectPosition(firstPos, secondPos, thirdPos);
        } else {
            provider.provideOptions(new IProviderCallBack() {
                @Override
                public void onEntitiesProvided(List<PickerEntity> entities) {
                    // The parameter shadows the request list. After merging, the scan lets the
                    // last key match win and leaves a selected index unchanged when its key is
                    // still absent. Matches for second and third read getParent, so those entities
                    // must be linked under a parent.
                    mergeAndLink(entities);
                    for (PickerEntity entity : allEntities) {
                        if (entity.getKey().equals(first)) {
                            selectedFirst = topEntities.indexOf(entity);
                        }
                        if (entity.getKey().equals(second)) {
                            selectedSecond = entity.getParent().getChildren().indexOf(entity);
                        }
                        if (entity.getKey().equals(third)) {
                            selectedThird = entity.getParent().getChildren().indexOf(entity);
                        }
                    }
                    updatePickerItems(selectedFirst, selectedSecond, selectedThird);
                }
            }, entities.toArray(new PickerEntity[0]));
        }
        return this;
    }

    public void show() {
        pickerView.show();
    }
}
