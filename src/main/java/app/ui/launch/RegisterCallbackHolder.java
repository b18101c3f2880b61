package app.ui.launch;

import app.zenrenia.com.ui.activity.RegisterActivity;

// Intentionally empty hook for RegisterCallback
public final class RegisterCallbackHolder{public static void consume(RegisterActivity.RegisterCallback value) {}}
