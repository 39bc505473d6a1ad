/*
 * Shows a chat-style concierge screen in which a reversed RecyclerView lists the messages from
 * MessageDao, and a text field with a send button adds new ones. onCreateInternal injects
 * dependencies, installs the chrome, announcement and connectivity delegates, then finds the views
 * and wires the button and text watcher. send() inserts the typed text and a fixed concierge reply
 * at the head of the adapter's list, which is the list object returned by getMessages(). The
 * adapter maps each message type to a view type, and the holder picks the layout for that type.
 */
package aero.panasonic.companion.view.concierge;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.message.Message;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ConciergeActivity extends BaseActivity {

    @Inject
    NavToolbarDelegateFactory navToolbarDelegateFactory;
    @Inject
    MiniPlayerDelegateFactory miniPlayerDelegateFactory;
    @Inject
    AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    ConnectivityDelegateFactory connectivityDelegateFactory;
    @Inject
    ChromeDelegateFactory chromeDelegateFactory;
    @Inject
    MessageDao messageDao;
    private RecyclerView recyclerView;
    private ConciergeMsgAdapter adapter;
    private TextView msg;
    private ImageView send;
    private List<Message> msgs;

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection must run first, because the injected factories and messageDao are used in the
        // lines right after it.
        ContainerManager.getInstance().getComponent().inject(this);
        final AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        final ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_concierge);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegateFactory.create(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        msg = (TextView) findViewById(R.id.msg);
        send = (ImageView) findViewById(R.id.send);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                send();
            }
        });
        // The third argument reverses the layout, so position 0 is drawn at the bottom and
        // inserting at 0 puts the newest message there.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        // The adapter keeps the list returned by getMessages() and inserts into it directly, so
        // that list must be mutable; an unmodifiable list would make add() throw.
        adapter = new ConciergeMsgAdapter(this, messageDao.getMessages());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // Send button is only enabled while there is text to send
                if (TextUtils.isEmpty(charSequence)) {
                    send.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                            ConciergeActivity.this, R.drawable.pacm_ic_send, R.color.pacm_black_26));
                    send.setEnabled(false);
                } else {
                    send.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                            ConciergeActivity.this, R.drawable.pacm_ic_send, R.color.pacm_black_54));
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });
    }

    /**
     * Reads the field, ignores empty input, and clears the field before inserting. Clearing fires
     * onTextChanged with empty text, which disables the send button again.
     */
    private void send() {
        String text = msg.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            msg.setText(null);
            long time = System.currentTimeMillis();
            // Each insert at 0 shifts older entries up by one. After both calls the reply sits at
            // 0 and the user's text at 1, so with the reversed layout the reply shows below the
            // user's message.
            adapter.add(new Message(text, time, Message.Type.User), 0);
            // The reply's timecode is time + 5, that is, 5 milliseconds after the user's message.
            // At the minute-level display format both usually show the same time.
            adapter.add(new Message("I'm just a dumb bot instantly responding.", time + 5, Message.Type.Concierge), 0);
        }
    }

    /**
     * Holds the message list by reference and keeps the RecyclerView in step by pairing each list
     * change with the matching notifyItem call.
     */
    static class ConciergeMsgAdapter extends RecyclerView.Adapter<ConciergeMsgHolder> {
        private final List<Message> msgs;
        private final LayoutInflater layoutInflater;

        public ConciergeMsgAdapter(final Context context, final List<Message> messages) {
            this.msgs = messages;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public ConciergeMsgHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            // The int received here is the view type from getItemViewType(), which is a
            // Message.Type ordinal that the holder uses to choose its layout.
            return new ConciergeMsgHolder(viewGroup, layoutInflater, i);
        }

        @Override
        public void onBindViewHolder(final ConciergeMsgHolder conciergeMsgHolder, final int i) {
            final Message msg = msgs.get(i);
            conciergeMsgHolder.bind(msg);
        }

        @Override
        public int getItemCount() {
            return msgs.size();
        }

        @Override
        public int getItemViewType(final int position) {
            // For example, a Concierge message yields Concierge.ordinal(), which makes the holder
            // inflate the concierge layout; any other type falls through to the user layout.
            return msgs.get(position).getType().ordinal();
        }

        public void add(final Message msg, int position) {
            msgs.add(position, msg);
            notifyItemInserted(position);
        }

        /**
         * Removes by index and then notifies; an index outside 0..size-1 throws from the list
         * before the RecyclerView is notified.
         */
        public void remove(int position) {
            msgs.remove(position);
            notifyItemRemoved(position);
        }
    }

    static class ConciergeMsgHolder extends RecyclerView.ViewHolder {
        /**
         * Formats on a 12-hour clock with an AM/PM marker in the US locale. For example, 14:05 in
         * the device's default time zone prints as 02:05 PM.
         */
        private static final SimpleDateFormat DATE_DISPLAY_FORMATTER = new SimpleDateFormat("hh:mm aaa", Locale.US);
        private ImageView avatar;
        private TextView msg;
        private TextView time;
        private ViewGroup contentWrapper;

        /**
         * Inflates the common cell, then adds the concierge or user layout into contentWrapper.
         * avatar, msg and time are looked up afterwards across the whole item view, which by then
         * includes the added layout.
         */
        public ConciergeMsgHolder(final ViewGroup viewGroup, final LayoutInflater layoutInflater, final int msgType) {
            super(layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell, viewGroup, false));
            contentWrapper = (ViewGroup) getView().findViewById(R.id.contentWrapper);
            if (msgType == Message.Type.Concierge.ordinal()) {
                layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell_concierge, contentWrapper);
            } else {
                layoutInflater.inflate(R.layout.pacm_concierge_msg_item_cell_user, contentWrapper);
            }
            avatar = (ImageView) getView().findViewById(R.id.avatar);
            msg = (TextView) getView().findViewById(R.id.msg);
            time = (TextView) getView().findViewById(R.id.time);
        }

        /**
         * Holders are reused for other messages of the same view type, so each bind overwrites the
         * text and time shown.
         */
        public void bind(final Message msg) {
            contentWrapper.setTag(this.msg);
            this.msg.setText(msg.getMsg());
            this.time.setText(DATE_DISPLAY_FORMATTER.format(msg.getTimecode()));
        }

        public View getView() {
            return itemView;
        }

    }
}
