package unnamed;
public class FilterInfo {}
