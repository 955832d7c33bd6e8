/*
 * Fills a TicketProcess with the ticket resources that a JDF node's resource links point to,
 * taking the resource objects from an EccJDF. For each link kind it handles, set reads the link's
 * Usage to decide between input and output. It then scans the matching 1-based EccJDF sequence for
 * the resource whose ID equals the link's reference, stamps type, resource type or usage values on
 * it and adds it to the process. After the link pool, the LCP sheets held by the EccJDF are
 * appended as inputs whatever the links say. The class keeps no state; its constants are the
 * element and attribute names it reads and the type names it writes.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;

import java.util.List;

/**
 * <p>Collects the resources linked from a JDF node into a TicketProcess.</p>
 */
public final class InputOutputResource {
    /**
     * Link element names probed in the pool, paired below with the resource type names that are
     * written onto the matched resources.
     */
    private static final String RESOURCELINKPOOL =
                            "ResourceLinkPool";

    private static final String RUNLISTLINK =
                            "RunListLink";

    /**
     * Attribute on each link whose value, Input or Output, decides which side of the process the
     * resource joins; any other value leaves the link without effect.
     */
    private static final String USAGE =
                            "Usage";
    private static final String INPUT =
                            "Input";
    private static final String OUTPUT =
                            "Output";
    /**
     * Child of a link whose attributes are copied as part keys onto run lists.
     */
    private static final String PART =
                            "Part";
    private static final String PROCESSUSAGE =
                            "ProcessUsage";
    /**
     * Holds the ID of the referenced resource for every link kind except surfaces.
     */
    private static final String RREF =
                            "rRef";
    private static final String RUNLIST =
                            "RunList";
    private static final String LAYOUT =
                            "Layout";
    private static final String LAYOUTLINK =
                            "LayoutLink";
    private static final String COLORPOOL =
                            "ColorPool";
    private static final String COLORPOOLLINK =
                            "ColorPoolLink";
    private static final String SURFACE =
                            "Surface";
    private static final String SURFACELINK =
                            "SurfaceLink";
    /**
     * Surface links are matched through this attribute instead of rRef.
     */
    private static final String RSUBREF =
                            "rSubRef";
    private static final String DEVICE =
                            "Device";
    private static final String DEVICELINK =
                            "DeviceLink";
    private static final String APPROVALSUCCESSLINK =
                            "ApprovalSuccessLink";
    private static final String COLORANTCONTROL =
                            "ColorantControl";
    private static final String COLORANTCONTROLLINK =
                            "ColorantControlLink";
    /**
     * Names with the scr prefix are used exactly as written, prefix included, both as link names
     * in the pool and as resource types set on resources.
     */
    private static final String SCRLCPLAYOUT =
                            "scr:LCPLayout";
    private static final String SCRLCPLAYOUTLINK =
                            "scr:LCPLayoutLink";

    private static final String SCRLAYOUTCREATIONPARAMS =
                            "scr:LayoutCreationParams";
    private static final String SCRLAYOUTCREATIONPARAMSLINK =
                            "scr:LayoutCreationParamsLink";
    private static final String SCRLCPSHEET =
                            "scr:LCPSheet";
    private static final String SHEET =
                            "Sheet";

    private static final String AUTOSPREADPARAMS =
                            "scr:AutoSpreadParams";
    private static final String AUTOSPREADPARAMSLINK =
                            "scr:AutoSpreadParamsLink";

    private static final String MACRO_EXPANSION_PARAMS =
                            "scr:MacroExpansionParams";
    private static final String MACRO_EXPANSION_PARAMS_LINK =
                            "scr:MacroExpansionParamsLink";
    /**
     * Private, so the class is used only through its static set method.
     */
    private InputOutputResource() {
    }

    /**
     * <p>Adds the resources referenced by the node's resource links to the process
     * as input or output resources, followed by all LCP sheets as input resources.</p>
     * @param jdf
     * @param process
     * @param eccJDF
     * @return TicketProcess
     */
    public static final TicketProcess set(JDFNode jdf, TicketProcess process, EccJDF eccJDF) {
        // Without a ResourceLinkPool child no link is processed, but the LCP sheet loop at the end
        // still runs, so a node with no links still gets sheet inputs.
        if (jdf.HasChildElement(RESOURCELINKPOOL)) {
            JDFResourceLinkPool pool = jdf.GetResourceLinkPool();

            // i runs over the pool's total child count and each block below asks for the i-th link
            // of its own name, so every link of each kind is reached; with two RunListLinks and
            // one LayoutLink, i goes 0 to 2, the run list block acts at 0 and 1 and the layout
            // block at 0.
            for (int i = 0; i < pool.NumChildElements(); i++) {
                // The block is entered only when an i-th RunListLink exists; the same lookup is
                // then made again to hold it.
                if ((pool.GetElement(RUNLISTLINK, "", i)) != null) {
                    KElement element = pool.GetElement(RUNLISTLINK, "", i);

                    // For run lists, layouts, colour pools, surfaces and devices, Usage and the
                    // reference ID are compared ignoring case.
                    if (element.GetAttribute(USAGE).equalsIgnoreCase(INPUT)) {
                        // EccJDF run lists are numbered from 1 and the scan stops at the first
                        // null index; if no ID matches rRef, nothing is added for this link.
                        for (int k = 1; eccJDF.getRunList(k) != null; k++) {
                            if (eccJDF.getRunList(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                // The break after adding means the first run list with a matching
                                // ID wins; later ones with the same ID are not looked at.
                                TicketResource runList = eccJDF.getRunList(k);

                                runList.setType(RUNLIST);
                                runList.setProcessUsage(element.GetAttribute(PROCESSUSAGE));

                                // Only the first Part child is read; each of its attribute names
                                // becomes a part key carrying that attribute's value, so a Part
                                // with two attributes gives the run list two part links.
                                if (element.HasChildElement(PART)) {
                                    KElement part = element.GetElement(PART);
                                    List name = part.GetAttributeVector();

                                    for (int j = 0; j < name.size(); j++) {
                                        runList.setPartLink((String) name.get(j), part.GetAttribute((String) name.get(j)));
                                    }
                                }

                                // The setters above act on the object returned by getRunList, and
                                // that same object is what the process receives.
                                process.addInputResource(runList);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equalsIgnoreCase(OUTPUT)) {
                        // Output run lists follow the same search and stamping as inputs, ending
                        // in addOutputResource instead.
                        for (int k = 1; eccJDF.getRunList(k) != null; k++) {
                            if (eccJDF.getRunList(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource runList = eccJDF.getRunList(k);

                                runList.setType(RUNLIST);
                                runList.setProcessUsage(element.GetAttribute(PROCESSUSAGE));

                                // Tested with GetElement rather than HasChildElement, but as on
                                // the input path only the first Part child is copied.
                                if (element.GetElement(PART) != null) {
                                    KElement part = element.GetElement(PART);
                                    List name = part.GetAttributeVector();

                                    for (int j = 0; j < name.size(); j++) {
                                        runList.setPartLink((String) name.get(j), part.GetAttribute((String) name.get(j)));
                                    }
                                }

                                process.addOutputResource(runList);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(LAYOUTLINK, "", i)) != null) {
                    KElement element = pool.GetElement(LAYOUTLINK, "", i);

                    if (element.GetAttribute(USAGE).equalsIgnoreCase(INPUT)) {
                        // The ID is matched against getLayout(k) but the resource taken is
                        // getJdfLayout(k), so both sequences must hold layouts in the same order
                        // for the right object to be added.
                        for (int k = 1; eccJDF.getLayout(k) != null; k++) {
                            if (eccJDF.getLayout(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource layout = eccJDF.getJdfLayout(k);

                                layout.setStatus(layout.getStatus());
                                // Type and resource type are both set to Layout, and ProcessUsage
                                // is copied from the link.
                                layout.setType(LAYOUT);
                                layout.setResourceType(LAYOUT);
                                layout.setProcessUsage(element.GetAttribute(PROCESSUSAGE));

                                process.addInputResource(layout);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equalsIgnoreCase(OUTPUT)) {
                        // Output layouts use the same index pairing of getLayout and getJdfLayout
                        // as inputs.
                        for (int k = 1; eccJDF.getLayout(k) != null; k++) {
                            if (eccJDF.getLayout(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource layout = eccJDF.getJdfLayout(k);

                                layout.setStatus(layout.getStatus());
                                layout.setType(LAYOUT);
                                layout.setResourceType(LAYOUT);
                                layout.setProcessUsage(element.GetAttribute(PROCESSUSAGE));
                                process.addOutputResource(layout);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(COLORPOOLLINK, "", i)) != null) {
                    KElement element = pool.GetElement(COLORPOOLLINK, "", i);

                    if (element.GetAttribute(USAGE).equalsIgnoreCase(INPUT)) {
                        // Colour pools get only their type set; no ProcessUsage or resource type
                        // is taken from the link.
                        for (int k = 1; eccJDF.getColorPool(k) != null; k++) {
                            if (eccJDF.getColorPool(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource colorPool = eccJDF.getColorPool(k);

                                colorPool.setType(COLORPOOL);
                                process.addInputResource(colorPool);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equalsIgnoreCase(OUTPUT)) {
                        // Output colour pools likewise receive only the ColorPool type.
                        for (int k = 1; eccJDF.getColorPool(k) != null; k++) {
                            if (eccJDF.getColorPool(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource colorPool = eccJDF.getColorPool(k);

                                colorPool.setType(COLORPOOL);
                                process.addOutputResource(colorPool);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(SURFACELINK, "", i)) != null) {
                    KElement element = pool.GetElement(SURFACELINK, "", i);

                    if (element.GetAttribute(USAGE).equalsIgnoreCase(INPUT)) {
                        // Surfaces are matched on the link's rSubRef, not rRef, and get both type
                        // and resource type Surface.
                        for (int k = 1; eccJDF.getSurface(k) != null; k++) {
                            if (eccJDF.getSurface(k).getID().equalsIgnoreCase(element.GetAttribute(RSUBREF))) {
                                TicketResource s = eccJDF.getSurface(k);

                                s.setType(SURFACE);
                                s.setResourceType(SURFACE);
                                process.addInputResource(s);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equalsIgnoreCase(OUTPUT)) {
                        // The output surface search also compares against rSubRef.
                        for (int k = 1; eccJDF.getSurface(k) != null; k++) {
                            if (eccJDF.getSurface(k).getID().equalsIgnoreCase(element.GetAttribute(RSUBREF))) {
                                TicketResource s = eccJDF.getSurface(k);

                                s.setType(SURFACE);
                                s.setResourceType(SURFACE);
                                process.addOutputResource(s);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(DEVICELINK, "", i)) != null) {
                    KElement element = pool.GetElement(DEVICELINK, "", i);

                    if (element.GetAttribute(USAGE).equalsIgnoreCase(INPUT)) {
                        // Devices receive only their type before being added.
                        for (int k = 1; eccJDF.getDevice(k) != null; k++) {
                            if (eccJDF.getDevice(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource device = eccJDF.getDevice(k);

                                device.setType(DEVICE);
                                process.addInputResource(device);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equalsIgnoreCase(OUTPUT)) {
                        // Output devices are handled the same way, with only the type set.
                        for (int k = 1; eccJDF.getDevice(k) != null; k++) {
                            if (eccJDF.getDevice(k).getID().equalsIgnoreCase(element.GetAttribute(RREF))) {
                                TicketResource device = eccJDF.getDevice(k);

                                device.setType(DEVICE);
                                process.addOutputResource(device);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(APPROVALSUCCESSLINK, "", i)) != null) {
                    KElement element = pool.GetElement(APPROVALSUCCESSLINK, "", i);

                    // From here on Usage and IDs are compared with equals, so case matters; a
                    // Usage of input in lower case is skipped.
                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        for (int k = 1; eccJDF.getApprovalSuccess(k) != null; k++) {
                            if (eccJDF.getApprovalSuccess(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource approvalSuccess = eccJDF.getApprovalSuccess(k);

                                // The approval resource takes its type from the process's current
                                // input resource type rather than from a constant, along with the
                                // link's ProcessUsage.
                                approvalSuccess.setType(process.getInputResourceType());
                                approvalSuccess.setProcessUsage(element.GetAttribute(PROCESSUSAGE));
                                process.addInputResource(approvalSuccess);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        for (int k = 1; eccJDF.getApprovalSuccess(k) != null; k++) {
                            if (eccJDF.getApprovalSuccess(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource approvalSuccess = eccJDF.getApprovalSuccess(k);

                                // Output approvals also take the process's input resource type,
                                // not an output one.
                                approvalSuccess.setType(process.getInputResourceType());
                                approvalSuccess.setProcessUsage(element.GetAttribute(PROCESSUSAGE));
                                process.addOutputResource(approvalSuccess);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(COLORANTCONTROLLINK, "", i)) != null) {
                    KElement element = pool.GetElement(COLORANTCONTROLLINK, "", i);

                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        // Colorant controls get only their type set.
                        for (int k = 1; eccJDF.getColorantControl(k) != null; k++) {
                            if (eccJDF.getColorantControl(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource colorantControl = eccJDF.getColorantControl(k);

                                colorantControl.setType(COLORANTCONTROL);
                                process.addInputResource(colorantControl);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        // Output colorant controls likewise get only their type.
                        for (int k = 1; eccJDF.getColorantControl(k) != null; k++) {
                            if (eccJDF.getColorantControl(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource colorantControl = eccJDF.getColorantControl(k);

                                colorantControl.setType(COLORANTCONTROL);
                                process.addOutputResource(colorantControl);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(SCRLCPLAYOUTLINK, "", i)) != null) {
                    KElement element = pool.GetElement(SCRLCPLAYOUTLINK, "", i);

                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        // As with layouts, the ID comes from getScrLCPLayout(k) while the resource
                        // added is getJdfLCPLayout(k), so both sequences must share index order.
                        for (int k = 1; eccJDF.getScrLCPLayout(k) != null; k++) {
                            if (eccJDF.getScrLCPLayout(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource layout = eccJDF.getJdfLCPLayout(k);

                                layout.setStatus(layout.getStatus());
                                layout.setResourceType(SCRLCPLAYOUT);

                                layout.setProcessUsage(element.GetAttribute(PROCESSUSAGE));

                                // The process is given the EccJDF before an LCP layout is added,
                                // on both the input and output paths; no other link kind passes it
                                // on.
                                process.setEccJDF(eccJDF);
                                process.addInputResource(layout);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        for (int k = 1; eccJDF.getScrLCPLayout(k) != null; k++) {
                            if (eccJDF.getScrLCPLayout(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource layout = eccJDF.getJdfLCPLayout(k);

                                layout.setStatus(layout.getStatus());
                                layout.setResourceType(SCRLCPLAYOUT);

                                layout.setProcessUsage(element.GetAttribute(PROCESSUSAGE));
                                process.setEccJDF(eccJDF);
                                process.addOutputResource(layout);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(SCRLAYOUTCREATIONPARAMSLINK, "", i)) != null) {
                    KElement element = pool.GetElement(SCRLAYOUTCREATIONPARAMSLINK, "", i);

                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        // Layout creation params are matched in getScrLayoutCreationParams and
                        // taken from getJdfLayoutCreationParams at the same index k; only their
                        // resource type is set.
                        for (int k = 1; eccJDF.getScrLayoutCreationParams(k) != null; k++) {
                            if (eccJDF.getScrLayoutCreationParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource layoutCreationParams = eccJDF.getJdfLayoutCreationParams(k);

                                layoutCreationParams.setResourceType(SCRLAYOUTCREATIONPARAMS);
                                layoutCreationParams.setStatus(layoutCreationParams.getStatus());
                                process.addInputResource(layoutCreationParams);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        // Output layout creation params use the same index pairing.
                        for (int k = 1; eccJDF.getScrLayoutCreationParams(k) != null; k++) {
                            if (eccJDF.getScrLayoutCreationParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource layoutCreationParams = eccJDF.getJdfLayoutCreationParams(k);

                                layoutCreationParams.setResourceType(SCRLAYOUTCREATIONPARAMS);
                                layoutCreationParams.setStatus(layoutCreationParams.getStatus());
                                process.addOutputResource(layoutCreationParams);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(AUTOSPREADPARAMSLINK, "", i)) != null) {
                    KElement element = pool.GetElement(AUTOSPREADPARAMSLINK, "", i);

                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        // Auto spread params use one sequence both for matching and for the object
                        // added, and get only a resource type.
                        for (int k = 1; eccJDF.getScrAutoSpreadParams(k) != null; k++) {
                            if (eccJDF.getScrAutoSpreadParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource autoSpreadParams = eccJDF.getScrAutoSpreadParams(k);

                                autoSpreadParams.setResourceType(AUTOSPREADPARAMS);
                                autoSpreadParams.setStatus(autoSpreadParams.getStatus());
                                process.addInputResource(autoSpreadParams);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        for (int k = 1; eccJDF.getScrAutoSpreadParams(k) != null; k++) {
                            if (eccJDF.getScrAutoSpreadParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource autoSpreadParams = eccJDF.getScrAutoSpreadParams(k);

                                autoSpreadParams.setResourceType(AUTOSPREADPARAMS);
                                autoSpreadParams.setStatus(autoSpreadParams.getStatus());
                                process.addOutputResource(autoSpreadParams);

                                break;
                            }
                        }
                    }
                }

                if ((pool.GetElement(MACRO_EXPANSION_PARAMS_LINK, "", i)) != null) {
                    KElement element = pool.GetElement(MACRO_EXPANSION_PARAMS_LINK, "", i);

                    if (element.GetAttribute(USAGE).equals(INPUT)) {
                        // Macro expansion params get the same scr name as both type and resource
                        // type, with no ProcessUsage copied.
                        for (int k = 1; eccJDF.getJdfMacroExpansionParams(k) != null; k++) {
                            if (eccJDF.getJdfMacroExpansionParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource macroParam = eccJDF.getJdfMacroExpansionParams(k);

                                macroParam.setType(MACRO_EXPANSION_PARAMS);

                                macroParam.setResourceType(MACRO_EXPANSION_PARAMS);
                                process.addInputResource(macroParam);

                                break;
                            }
                        }
                    } else if (element.GetAttribute(USAGE).equals(OUTPUT)) {
                        // Output macro expansion params are handled the same way.
                        for (int k = 1; eccJDF.getJdfMacroExpansionParams(k) != null; k++) {
                            if (eccJDF.getJdfMacroExpansionParams(k).getID().equals(element.GetAttribute(RREF))) {
                                TicketResource macroParam = eccJDF.getJdfMacroExpansionParams(k);

                                macroParam.setType(MACRO_EXPANSION_PARAMS);

                                macroParam.setResourceType(MACRO_EXPANSION_PARAMS);
                                process.addOutputResource(macroParam);

                                break;
                            }
                        }
                    }
                }
            }
        }


        // Runs after the pool whether or not it existed: LCP sheets from index 1 up to the first
        // null are added as inputs, each with resource type Sheet and a sheet ID equal to its own
        // ID, so a sheet with ID S1 gets sheet ID S1.
        for (int i = 1; eccJDF.getJdfLCPSheet(i) != null; i++) {
            TicketResource lcpSheet = eccJDF.getJdfLCPSheet(i);

            lcpSheet.setResourceType(SHEET);
            lcpSheet.setSheetID(lcpSheet.getID());
            process.addInputResource(lcpSheet);
        }

        // The process passed in is returned after being filled, so a caller can use it directly or
        // ignore the return value.
        return process;
    }
}
