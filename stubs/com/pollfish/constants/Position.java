// Stand-in for the survey SDK's indicator positions, which no registry here serves.
package com.pollfish.constants;

public enum Position {
    MIDDLE_RIGHT
}
