/*
 * Turns an OAuth outcome into an activity result and closes the WebViewActivity. A failure returns
 * result code 0 with an intent built from the response code and message. A success returns
 * RESULT_OK with the response JSON as a string extra.
 */
package app.oauth.click;

import android.app.Activity;
import android.content.Intent;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

import app.oauth.listener.AuthListener;
import app.oauth.response.AuthResponse;
import app.oauth.response.OAuthResponse;
import util.SharedHelpers;

public final class OAuthCallback implements AuthListener
{
    public final WebViewActivity activity;
    public OAuthCallback(WebViewActivity activity)
    { this.activity = activity; }
    @Override
    public void onFailure(AuthResponse failure)
    {
        Intent data = SharedHelpers.oauthResultIntent(((OAuthResponse)failure).code, ((OAuthResponse)failure).message());
        activity.setResult(0, data);
        activity.finish();

    }
    @Override
    public void onSuccess(AuthResponse success_)
    {
        OAuthResponse success = (OAuthResponse)success_;
        Intent data = new Intent();
        data.putExtra("extra_oauth_result_json", success.json.toString());
        // The flag is set before setResult and finish, so it is already true when the activity
        // finishes.
        activity.v = true;
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
