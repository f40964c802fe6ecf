/*
 * Shows the user's conversations in a vertical list and opens a chat screen when one is tapped.
 * onCreateView finds the list and the empty view, and onActivityCreated sets up the list and
 * starts ConversationLoadTask. That task later decides which of the two views is visible and
 * installs an adapter that reports taps back to onConversationClick here.
 */
package com.caldalor.riding.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalor.riding.R;
import com.caldalor.riding.adapter.OnConversationClickListener;
import com.caldalor.riding.bean.ChatItem;
import com.caldalor.riding.ui.ChatActivity;

public class ConversationListFragment extends Fragment implements OnConversationClickListener {
    View emptyView;
    RecyclerView recyclerView;

    @Override
    public void onConversationClick(ChatItem user) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // The chat screen receives only the other user's object id, under the "chatUserId" extra.
        intent.putExtra("chatUserId", user.getUser().getObjectId());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Started without a progress display, after onCreateView has assigned the two views that
        // the task switches between.
        new ConversationLoadTask(this, getActivity(), false).execute(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_message, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.emptyView = view.findViewById(R.id.empty);
        return view;
    }
}
