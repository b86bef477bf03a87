package com.zenrorex.presentation.ui.main;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrorex.data.tracking.TrackerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes MainActivity's firebaseAuth and tracker fields directly, so both must stay visible and
 * writable from this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<TrackerInterface> trackerProvider;

  public MainActivity_MembersInjector(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<TrackerInterface> trackerProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<TrackerInterface> trackerProvider) {
    return new MainActivity_MembersInjector(firebaseAuthProvider, trackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // FirebaseAuth is assigned before the tracker. Each injection reads each provider once.
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * These static setters let a caller inject one field on its own, without providers.
   */
  public static void injectFirebaseAuth(MainActivity instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  public static void injectTracker(MainActivity instance, TrackerInterface tracker) {
    instance.tracker = tracker;
  }
}
