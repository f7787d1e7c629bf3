/*
 * Runs a deferred action picked by kind. Kind 0 toggles the expanded state of the message-detail
 * item at position: it reads the item from the adapter, then hands the flipped flag and the item's
 * id to the activity's view model, and returns Unit. Any other kind passes the connection,
 * position and ErrorCode to Http2Connection.k and returns its result.
 */
package com.md.playlet.feature.account.activity;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.md.playlet.feature.account.adapter.MessageDetailAdapter;
import com.md.playlet.feature.account.viewmodel.MessageDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import message.MessageDetailItem;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Lambda implementation for Function0
 */
public final class MessageDetailProvider implements Function0 {

    public final int kind;
    public final Object owner;
    public final int position;
    public final Object argument;

    /**
     * The owner and argument types must match the branch kind selects, since invoke casts them
     * without checks.
     */
    public MessageDetailProvider(int position, int kind, Object owner, Object argument) {

        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.argument = argument;
    }

    @Override
    public Object invoke() {

        switch (kind) {

            case 0: {
                BaseQuickAdapter adapter = (MessageDetailAdapter) owner;
                MessageDetailActivity activity = (MessageDetailActivity) argument;
                MessageDetailItem item = (MessageDetailItem) adapter.getItem(position);
                // If getItem returns null nothing is toggled, but Unit is still returned.
                if (item != null) {
                    MessageDetailViewModel model = activity.getViewModel();
                    long id = item.id;
                    // Example: an item at position 2 with expanded false gives setExpanded(2,
                    // true, id).
                    model.setExpanded(position, !item.expanded, id);
                }
                return Unit.INSTANCE;
            }
            default: return Http2Connection.k((Http2Connection) owner, position, (ErrorCode) argument);
        }
    }
}
