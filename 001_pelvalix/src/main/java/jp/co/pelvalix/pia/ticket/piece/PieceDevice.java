/*
 * Copies three Device attributes (friendly name, device ID, device family) between a JDF node and
 * a TicketProcess parameter map. spreadJDF reads them from the device into the process params, and
 * makeJDF writes the params back onto the device element. Both locate the device through the
 * static getDevice, which searches the node's own resource pool first and then the root pool
 * through the node's DeviceLink.
 */
package jp.co.pelvalix.pia.ticket.piece;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.resource.JDFDevice;

import java.util.Iterator;

import jp.co.pelvalix.pia.ticket.EccJDF;
import jp.co.pelvalix.pia.ticket.TicketProcess;

public class PieceDevice implements PieceDeviceKey {
  public static final String ResouceName = "Device";

  private static final String ATTRIBUTE_FRIENDLY_NAME = "FriendlyName";

  private static final String ATTRIBUTE_DEVICE_ID = "DeviceID";

  private static final String ATTRIBUTE_DEVICE_FAMILY = "DeviceFamily";

  /**
   * Any null argument, or a node without a resource pool, returns without touching the process;
   * when no Device is found, no param is put either.
   */
  public void spreadJDF(JDFNode node, TicketProcess process, EccJDF jdf) {
    if (node == null) {
      return;
    }
    if (process == null) {
      return;
    }
    if (node.GetResourcePool() == null) {
      return;
    }
    if (jdf == null) {
      return;
    }
    JDFDevice device = getDevice(jdf.getJDFRoot(), node);
    if (device != null) {
      process.putParam(ATTRIBUTE_FRIENDLY_NAME, device.GetFriendlyName());
      process.putParam(ATTRIBUTE_DEVICE_ID, device.GetDeviceID());
      process.putParam(ATTRIBUTE_DEVICE_FAMILY, device.GetDeviceFamily());
    }
  }

  /**
   * The first Device in the node's own pool wins. Only when there is none and root is given is the
   * DeviceLink's rRef compared with each Device ID in the root pool, taking the first match. The
   * result is a new JDFDevice wrapping the found element, or null.
   */
  public static JDFDevice getDevice(JDFRoot root, JDFNode node) {
    if (node == null) {
      return null;
    }
    if (node.GetResourcePool() == null) {
      return null;
    }
    KElement e = node.GetResourcePool().GetElement(ResouceName);
    if (e == null && root != null) {
      // Resolve the device referenced by the DeviceLink from the root pool
      KElement link = node.GetResourceLinkPool().GetElement("DeviceLink");
      if (link != null && root.GetResourcePool() != null) {
        String rRef = link.getAttribute("rRef");
        for (Iterator iter = root.GetResourcePool().GetChildElementVector("Device")
            .iterator(); iter.hasNext();) {
          KElement temp = (KElement) iter.next();
          String id = temp.getAttribute("ID");
          if (id != null && id.equals(rRef)) {
            e = temp;
            break;
          }
        }
      }
    }
    if (e != null) {
      return new JDFDevice(e);
    }
    return null;
  }

  /**
   * Unlike spreadJDF, a null root is accepted here, and then only the node's own pool is searched;
   * returns the modified device, or null when none is found.
   */
  public KElement makeJDF(JDFRoot root, JDFNode node, TicketProcess process) {
    if (process == null) {
      return null;
    }
    if (node == null) {
      return null;
    }
    JDFDevice device = getDevice(root, node);
    if (device != null) {
      setAttribute(device, ATTRIBUTE_FRIENDLY_NAME, process
          .getParam(ATTRIBUTE_FRIENDLY_NAME));
      setAttribute(device, ATTRIBUTE_DEVICE_ID, process
          .getParam(ATTRIBUTE_DEVICE_ID));
      setAttribute(device, ATTRIBUTE_DEVICE_FAMILY, process
          .getParam(ATTRIBUTE_DEVICE_FAMILY));
    }
    return device;
  }

  /**
   * A null param is skipped, so an unset param leaves the existing attribute value in place
   * instead of clearing it.
   */
  private void setAttribute(KElement e, String key, String value) {
    if (value != null) {
      e.SetAttribute(key, value);
    }
  }
}
