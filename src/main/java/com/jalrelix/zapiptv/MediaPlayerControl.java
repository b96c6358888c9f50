package com.jalrelix.zapiptv;

/**
 * An interface which defines the common controls required to be implemented by a media
 * player which is used to send commands to a media player from a media controller
 */
public interface MediaPlayerControl {

  /**
   * Start or resume playback.
   */
  void start();

  /**
   * Pause playback.
   */
  void pause();

  /**
   * @return The duration of the video in milliseconds.
   */
  long getDuration();

  /**
   * @return The current position of playback in milliseconds.
   */
  long getCurrentPosition();

  /**
   * Seek the given position in milliseconds.
   *
   * @param pos
   *            seek to this position
   */
  void seekTo(int pos);

  /**
   * @return True if the player is currently playing.
   */
  boolean isPlaying();

  /**
   * @return The percentage of the current media that has been buffered to locally
   *         cached storage.
   */
  int getBufferPercentage();

  /**
   * Will return true if and only if the player supports pausing playback.
   *
   * @return True if pausing is supported.
   */
  boolean canPause();

  /**
   * Will return true if and only if the player supports backward seeking.
   *
   * @return True if backward seeking is supported.
   */
  boolean canSeekBackward();

  /**
   * Will return true if and only if the player supports forward seeking.
   *
   * @return True if forward seeking is supported.
   */
  boolean canSeekForward();

  /**
   * Rewinds playback by the given increment.
   */
  boolean rewind(int mSeekRewindIncrement);

  /**
   * Fast-forwards playback by the given increment.
   */
  boolean fastForward(int mSeekForwardIncrement);

  /**
   * Resumes playback after a pause; the interface does not tie it to start().
   */
  void resume();

  /**
   * Steps forward by an increment the player chooses, unlike fastForward, which takes it.
   */
  void seekForward();

  /**
   * Steps back by an increment the player chooses, unlike rewind, which takes it.
   */
  void seekRewind();

  /**
   * Titles and descriptions shown by the controller overlay; the player decides which item counts
   * as now, current and next.
   */
  String getNowTitle();

  String getParentTitle();

  String getDescription();

  String getCurrentDescription();

  String getNextDescription();

  boolean isFullScreen();

  void toggleFullScreen();

  /**
   * These click hooks return a boolean the controller can use to tell whether the player handled
   * the action.
   */
  boolean audioTrackClicked();

  boolean audioDelayClicked();

  boolean subtitleTrackClicked();

  boolean favoriteClicked();

  boolean aspectRatioClicked();
}
