package jp.co.pelvalix.pia.ticket;

/**
 * The categories of a process (Interpreting, OutputProcess, ActionProcess ...), looked up in
 * TicketProcessCategoryMap by the process type and subtype. An empty subtype stands for none.
 */
public abstract class ProcessCategory {

    public abstract String getType();

    public abstract String getSubType();

    /**
     * @return the category names, or null when the type is not in the table
     */
    public String[] getCategories() {
        String subType = getSubType();
        if (subType != null && subType.equals("")) {
            subType = null;
        }
        return TicketProcessCategoryMap.getCategories(getType(), subType);
    }

    public boolean isBelongCategory(String category) {
        String[] categories = getCategories();
        if (category == null || categories == null) {
            return false;
        }
        for (int i = 0; i < categories.length; i++) {
            if (category.equals(categories[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * False only for the default process that stands for the ticket's default resources.
     */
    public boolean isGenerallyProcess() {
        return !isBelongCategory("DefaultProcess");
    }
}
