/*
 * Click listener whose behavior is chosen by kind. Kind 0 casts the host to WebViewActivity and
 * calls j on its s field; every other kind opens the system settings screen from the host.
 */
package app.oauth.click;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.baidu.oauth.sdkbqt.view.a_2;

public final class ClickAction implements View.OnClickListener {
    public final a_2 host;
    public final int kind; // 对应 switch 第 N 分支
    public ClickAction(a_2 host, int kind)
    { this.host = host; this.kind = kind; }
    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            // This cast throws ClassCastException if kind 0 is used with a host that is not a
            // WebViewActivity.
            case 0:
                ((WebViewActivity)host).s.j();
                break;
            default:
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // 设置Intent的标志
                intent.setFlags(270532608);
                // 启动Intent对应的Activity
                host.startActivity(intent);
        }
    }
}
