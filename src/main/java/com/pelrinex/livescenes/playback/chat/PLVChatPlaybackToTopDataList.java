/*
 * Keeps, per room id, a list of pin and unpin records sorted by relative time, and replays them up
 * to a playback position to decide what is pinned. add keeps each list in order, and callByTime
 * folds the records up to curTime into at most three pinned items, newest first. callByTime
 * reports them to the listener as one event whose others hold the rest, or sends a cancel when
 * nothing is pinned. The listener's lastCallToTopData is shared state that callByTime writes and
 * callToCancel reads; clear drops every room.
 */
package com.pelrinex.livescenes.playback.chat;

import com.pelrinex.foundationsdk.component.collection.PLVSequenceWrapper;
import com.pelrinex.socket.event.chat.PLVToTopEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 根据{@code curTime} 和按 {@code relativeTime} 排序的置顶数据列表，
 * 调用 {@link PLVChatPlaybackCallDataExListener#onToTopEvent }/{@link PLVChatPlaybackCallDataExListener#onCancelTopEvent}
 */
public class PLVChatPlaybackToTopDataList {

    /**
     * Room id to its records, each list ascending by relative time.
     */
    private Map<String, List<PLVChatPlaybackToTopData>> toTopDataListMap = new HashMap<>();

    /**
     * An unseen room gets an empty list that is stored, so later adds land in the map.
     */
    private List<PLVChatPlaybackToTopData> getToTopDataList(String roomId) {
        List<PLVChatPlaybackToTopData> old = toTopDataListMap.get(roomId);
        if (old == null) {
            old = new ArrayList<>();
            toTopDataListMap.put(roomId, old);
        }
        return old;
    }

    /**
     * Inserts before the first entry with a greater relative time, so equal times go after
     * existing ones; for example, times 10, 20 plus a new 15 give 10, 15, 20.
     */
    public void add(PLVChatPlaybackToTopData toTopData, String roomId) {
        List<PLVChatPlaybackToTopData> toTopDataList = getToTopDataList(roomId);
        if (toTopDataList.size() == 0) {
            toTopDataList.add(toTopData);
            return;
        }

        for (int i = 0; i < toTopDataList.size(); i++) {
            if (toTopDataList.get(i).getRelativeTime() > toTopData.getRelativeTime()) {
                toTopDataList.add(i, toTopData);
                return;
            } else if (toTopDataList.get(i).toString().equals(toTopData.toString())) {
                return;
            }

            // No later entry was found, so the record goes at the end.
            if (i == toTopDataList.size() - 1) {
                toTopDataList.add(toTopData);
                return;
            }
        }

    }

    /**
     * 筛选出符合的 toTopData，并通知
     *
     * @param curTime             当前进度
     * @param callDataExListener 结果监听
     */
    public void callByTime(
            final int curTime,
            final PLVChatPlaybackCallDataExListener callDataExListener,
            String roomId) {
        // Records are visited in ascending time, so a later pin or unpin acts on the result of the
        // earlier ones.
        List<PLVChatPlaybackToTopData> dataList = PLVSequenceWrapper.wrap(
                getToTopDataList(roomId)
        ).fold(
                new ArrayList<PLVChatPlaybackToTopData>(),
                new Function2<List<PLVChatPlaybackToTopData>, PLVChatPlaybackToTopData, List<PLVChatPlaybackToTopData>>() {
                    @Override
                    public List<PLVChatPlaybackToTopData> invoke(List<PLVChatPlaybackToTopData> pinned, PLVChatPlaybackToTopData relative) {
                        // Records later than the current position are ignored; a record at exactly
                        // curTime counts.
                        if (relative.getRelativeTime() > curTime) {
                            return pinned;
                        }
                        if (relative.isToTop()) {
                            // At most three items are kept: the oldest, at the end, is dropped and
                            // the new pin goes to index 0, so pins A, B, C, D give D, C, B.
                            if (pinned.size() >= 3) {
                                pinned.remove(pinned.size() - 1);
                            }
                            pinned.add(0, relative);
                        } else {
                            // An unpin removes the first pinned item with equal nick and content;
                            // breaking right after the removal ends the for-each before it
                            // iterates the changed list.
                            for (PLVChatPlaybackToTopData to : pinned) {
                                if (to.getNick() == null || to.getContent() == null) {
                                    continue;
                                }
                                if (to.getNick().equals(relative.getNick())
                                        && to.getContent().equals(relative.getContent())) {
                                    // 如果nick和content都一样，则认为是同一条消息，需要撤销
                                    pinned.remove(to);
                                    break;
                                }
                            }
                        }
                        return pinned;
                    }
                });
        // Nothing pinned at this position: clear the reported entry and send a cancel with a null
        // event.
        if (dataList.isEmpty()) {
            callDataExListener.lastCallToTopData = null;
            callDataExListener.onCancelTopEvent(null);
            return;
        }
        // Index 0 is the newest pin, which callToCancel later uses to see that something was
        // reported.
        callDataExListener.lastCallToTopData = dataList.get(0);

        // Each item becomes an event, and the reduce appends every later event to the first one's
        // others in list order; a single item yields its event unchanged.
        PLVToTopEvent toTopEvent = PLVSequenceWrapper.wrap(dataList)
                // 转化为event
                .map(new Function1<PLVChatPlaybackToTopData, PLVToTopEvent>() {
                    @Override
                    public PLVToTopEvent invoke(PLVChatPlaybackToTopData relative) {
                        return relative.toTopEvent();
                    }
                })
                // 构建其中的event.others
                .reduce(new Function2<PLVToTopEvent, PLVToTopEvent, PLVToTopEvent>() {
                    @Override
                    public PLVToTopEvent invoke(PLVToTopEvent first, PLVToTopEvent later) {
                        List<PLVToTopEvent> others = first.getOthers();
                        if (others == null) {
                            others = new ArrayList<>();
                        }
                        others.add(later);
                        first.setOthers(others);
                        return first;
                    }
                });

        callDataExListener.onToTopEvent(toTopEvent);
    }

    /**
     * 手动调用撤销置顶回调
     *
     * @param callDataExListener 结果监听
     */
    public void callToCancel(PLVChatPlaybackCallDataExListener callDataExListener) {
        // A second call after a cancel does nothing, so the listener gets one cancel per reported
        // pin.
        if (callDataExListener.lastCallToTopData != null) {
            callDataExListener.lastCallToTopData = null;
            callDataExListener.onCancelTopEvent(null);
        }

    }

    /**
     * 清空
     */
    public void clear() {
        // Listener state such as lastCallToTopData is not reset here.
        toTopDataListMap.clear();
    }

}
