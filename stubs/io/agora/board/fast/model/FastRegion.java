package io.agora.board.fast.model;

/**
 * Plain stand-in for Agora Fastboard's service regions (Fastboard is not served).
 */
public enum FastRegion {
    CN_HZ,
    US_SV,
    SG,
    IN_MUM,
    GB_LON
}
