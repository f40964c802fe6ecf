package android.support.v7.appcompat;

/**
 * Integer resource ids; constant initializers, so each value is copied into the code of any class
 * that reads it at compile time.
 */
public final class R$integer
{
  public static final int abc_config_activityDefaultDur = 2131492865;
  public static final int abc_config_activityShortDur = 2131492866;
  public static final int abc_max_action_buttons = 2131492864;
}
