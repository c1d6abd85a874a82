/*
 * Holds the parameters a terminal reported as an ordered list of Param entries, together with the
 * register they came from. getValue searches that list by name.
 */
package com.welrador.dejapay.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters the terminal returned, each with its file, name, permission and value.
 */
public class DejavooGetParamsResponse {
    private String registerId;
    /**
     * Starts as an empty list, so getValue works before setParameters is called. setParameters
     * replaces the list itself and must not be given null, because getValue iterates the list
     * directly.
     */
    private List<Param> parameters = new ArrayList<>();

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    /**
     * Returns the live list, so entries added through it are found by getValue.
     */
    public List<Param> getParameters() {
        return parameters;
    }

    public void setParameters(List<Param> parameters) {
        this.parameters = parameters;
    }

    /**
     * The value of the first parameter with this name, or null when there is none.
     */
    public String getValue(String name) {
        // Scans in list order, so with duplicate names the earliest entry wins. The match ignores
        // case, so "timeout" finds a Param named "TIMEOUT", and Params with a null name are
        // skipped.
        for (Param param : parameters) {
            if (param.getName() != null && param.getName().equalsIgnoreCase(name)) {
                return param.getValue();
            }
        }
        return null;
    }

    public static class Param {
        private String file;
        private String name;
        private String perm;
        private String value;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPerm() {
            return perm;
        }

        public void setPerm(String perm) {
            this.perm = perm;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
