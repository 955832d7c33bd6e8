package jp.co.pelvalix.pia.ticket;

import java.util.List;

/**
 * Answers whether processes are linked through the resources of a ticket.
 */
public class ProcessConnection {

    private ProcessConnection() {
    }

    /**
     * @param ticketResourceInfos the TicketResourceInfo entries of the ticket
     * @return true when an entry made by from is taken in by to
     */
    public static boolean canConnect(List ticketResourceInfos, TicketProcess from, TicketProcess to) {
        for (int i = 0; i < ticketResourceInfos.size(); i++) {
            TicketResourceInfo info = (TicketResourceInfo) ticketResourceInfos.get(i);
            if (info.getInputProcess() == from && info.getOutputProcess().contains(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param conditions the default resources of the ticket
     * @return true when each input the process needs, and does not make itself (Anyhow,
     *         NoAnyhow), can be taken from a default resource
     */
    public static boolean canConnectDefault(ResourceCondition[] conditions, TicketProcess process) {
        List inputs = process.getInputResourceCondition();
        if (inputs == null) {
            return true;
        }
        for (int i = 0; i < inputs.size(); i++) {
            ResourceCondition input = (ResourceCondition) inputs.get(i);
            String mySelf = input.getMySelfResource();
            if (input.getOptional() || TicketProcess.ANYHOW.equalsIgnoreCase(mySelf)
                    || TicketProcess.NOANYHOW.equalsIgnoreCase(mySelf)) {
                continue;
            }
            boolean found = false;
            for (int j = 0; j < conditions.length && !found; j++) {
                found = input.canConnect(conditions[j]);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
