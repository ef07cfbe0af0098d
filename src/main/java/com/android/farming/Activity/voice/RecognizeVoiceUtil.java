/*
 * Wraps the platform SpeechRecognizer: startRecognize resets the text and starts a listening
 * session, and the listener feeds every partial and final result through setText. setText builds
 * voiceResult from the finished sentences plus the current one. Errors and other events are
 * ignored. onDestroy releases the recognizer, and a later startRecognize creates a new one.
 */
package com.android.farming.Activity.voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.android.farming.interfaces.ResultBack;

import java.util.ArrayList;

/**
 * 语音识别: startRecognize() listens to the microphone (the caller has the record permission),
 * endRecognize() stops. voiceResult holds the text heard so far, partial results included, so it
 * can be read right after endRecognize(); the caller clears it. resultBack, when given, gets the
 * text each time it grows.
 */
public class RecognizeVoiceUtil {
    Activity activity;
    ResultBack resultBack;
    public String voiceResult = "";
    /**
     * Text of the sentences already finished; the sentence being heard is added to it.
     */
    private String finishedText = "";
    private SpeechRecognizer speechRecognizer;

    public RecognizeVoiceUtil(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void startRecognize() {
        voiceResult = "";
        finishedText = "";
        // Created once and reused across sessions with the same listener, until onDestroy drops
        // it.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            speechRecognizer.setRecognitionListener(listener);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for Mandarin Chinese (zh-CN) free-form speech.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        // Partial results let voiceResult grow while the user is still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        speechRecognizer.startListening(intent);
    }

    public void endRecognize() {
        if (speechRecognizer != null) {
            // Stops capturing; the platform then delivers any final results through onResults.
            speechRecognizer.stopListening();
        }
    }

    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    private void setText(Bundle results, boolean finished) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Empty or missing results leave voiceResult unchanged and call nothing back.
        if (texts == null || texts.size() == 0) {
            return;
        }
        // Takes the first, most likely candidate. E.g. finishedText 今天 and partial 下雨 give 今天下雨; a
        // final result then also makes that the new finishedText.
        voiceResult = finishedText + texts.get(0);
        if (finished) {
            finishedText = voiceResult;
        }
        if (resultBack != null) {
            resultBack.onResultBack(voiceResult);
        }
    }

    RecognitionListener listener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
        }

        @Override
        public void onResults(Bundle results) {
            setText(results, true);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            setText(partialResults, false);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };
}
