package jbiu.model;

/**
 * Has no fields or methods; EngineConfig hands one out as its collector.
 */
public class UploadLinkCollector
{
}
