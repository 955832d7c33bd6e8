/*
 * Property keys for the Device attributes a ticket process exchanges.
 */
package jp.co.pelvalix.pia.ticket.piece;

public interface PieceDeviceKey {
  /* プロパティキー アトリビュート*/
  String FRIENDLYNAME = "FriendlyName";
  String DEVICEID = "DeviceID";
  String DEVICE_FAMILY = "DeviceFamily";
}
