/*
 * Receives text shared from other apps through ACTION_SEND. A text/plain share whose trimmed text
 * starts with one of four Facebook https prefixes is forwarded to VideoDownloaderActivity with the
 * same extras MainActivity uses. Any other text, including a missing one, turns the screen into an
 * error result that shows a message, the quoted text and a go-home button. Other actions or MIME
 * types leave every view as the layout set it.
 */
package com.telvitia.snapdownloader;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.listeners.UrlReceiverToMainListener;

import b.b.c.j;

public class UrlReceiverActivity extends j {

    public ProgressBar progressBar;
    public Button goHomeButton;
    public TextView checkText, invalidUrlText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_receiver);

        checkText = findViewById(R.id.check_text);
        goHomeButton = findViewById(R.id.go_home);
        invalidUrlText = findViewById(R.id.invalid_url);
        progressBar = findViewById(R.id.progress_bar);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/naxa_bold.otf");

        checkText.setTypeface(face);
        goHomeButton.setOnClickListener(new UrlReceiverToMainListener(this));

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // type is null-checked before the comparison. A share of any other type changes no view.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {

                String url = intent.getStringExtra(Intent.EXTRA_TEXT);
                // A share without text is shown as an invalid url.
                if (url == null) url = "";

                if (url.trim().startsWith("https://fb.watch/") || url.trim().startsWith("https://www.facebook.com")
                        || url.trim().startsWith("https://www.fb.watch/") || url.trim().startsWith("https://facebook.com")) {
                    Intent download = new Intent(this, VideoDownloaderActivity.class);
                    download.putExtra("input_url", url.trim());
                    download.putExtra("url_source", "fb");
                    startActivity(download);
                } else
                    showResult(url.trim().startsWith("https://") ? "Not Support !\n\nThis url is not allow please use facebook video url only." : "Invalid Url", url);
            }
        }
    }

    /**
     * Replaces the checking state with a result: it shows the go-home button and the url in double
     * quotes, and hides the progress bar. Example: url abc is shown as "abc", and an empty share
     * as "".
     */
    public final void showResult(String text, String url) {
        goHomeButton.setVisibility(View.VISIBLE);
        checkText.setText(text);
        invalidUrlText.setText("\"" + url + "\"");
        invalidUrlText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
