/*
 * Wraps a source iterator so that each element goes through mapper as it is taken. hasNext reports
 * the source's state, so the mapped sequence has exactly the source's length.
 */
package unnamed;

import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.LsaIterator;

import java.util.Iterator;

/**
 * Maps lazily: the mapper runs once for each element taken through next().
 */
public class MappingIterator<T, R> extends LsaIterator<R> {

  public final Iterator<? extends T> iterator;
  public final Function<? super T, ? extends R> mapper;

  public MappingIterator(Iterator<? extends T> iterator, Function<? super T, ? extends R> mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public R nextIteration() {
    return mapper.apply(iterator.next());
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }
}
