/*
 * On click, builds an l_2 with 13 and this listener and posts it to the activity's UI thread. The
 * clicked view argument is not passed along.
 */
package app.oauth.click;

import android.view.View;

import com.baidu.oauth.sdkbqt.view.a_2;
import com.bumptech.glide.l_2;

public final class UiThreadClickListener implements View.OnClickListener{
    public final a_2 activity;
    public final View view;
    public UiThreadClickListener(a_2 activity, View view)
    { this.activity = activity; this.view = view; }
    @Override
    public final void onClick(View v)
    {
        // 在回调里包一层 runOnUiThread
        l_2 switchTable = new l_2(13, this);
        activity.runOnUiThread(switchTable);
    }
}
