// Stand-in for Firebase Cloud Messaging (needs Google's backend): getInstance() and subscribeToTopic() do nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /**
   * Does nothing in this stub, unlike Firebase, which subscribes through its backend and returns a
   * Task.
   */
  public void subscribeToTopic(String topic) {}
}
