/*
 * Hosts a page container and two buttons, each of which swaps a new topics or square-category page
 * into the container and adds it to the back stack. A MessageEvent posted on the default EventBus
 * renames one of the buttons. The activity stays registered with the bus from onCreate to
 * onDestroy, and onMessageEvent runs on the main thread.
 */
package com.telrolix.jianiuclub;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrolix.jianiuclub.event.MessageEvent;
import com.telrolix.jianiuclub.fragment.SquareCatesFragment;
import com.telrolix.jianiuclub.fragment.TopicsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_topic).setOnClickListener(v -> openPage(new TopicsFragment()));
        findViewById(R.id.btn_square_cate).setOnClickListener(v -> openPage(new SquareCatesFragment()));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void openPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, page).addToBackStack(null).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The message is read as comma-separated fields. Only a first field of "TopicsFragment"
        // picks the topic button, and any other value picks the square-category button. The third
        // field becomes that button's text, so "TopicsFragment,x,y" shows "y". Fewer than three
        // fields throws.
        String[] fields = event.message.split(",");
        Button button = findViewById("TopicsFragment".equals(fields[0]) ? R.id.btn_topic : R.id.btn_square_cate);
        button.setText(fields[2]);
    }
}
